/*
 * Holds one learning entry (a label, an optional letter pair, image references and an audio path)
 * and builds the fixed catalogues of such entries. Each getter is an instance method, but it fills
 * and returns a static list, so every instance shares the same lists. This includes an instance
 * made with the no-argument constructor. A getter builds its list on the first call, and again
 * whenever the stored list is null or empty. After that it hands back that same ArrayList, so
 * callers share one mutable list per category, and any change one caller makes is seen by every
 * later caller.
 */
package brareza.com.babylearning.items;

import java.io.Serializable;
import java.util.ArrayList;

import brareza.com.babylearning.BabyLearnApplication;
import brareza.com.babylearning.R;

/**
 * Implements Serializable so a single item can be written out with standard Java serialization.
 * The static catalogue lists are not part of an instance's serialized state, because static fields
 * are never serialized.
 */
public class LearningItem implements Serializable {
    /**
     * Letter in lower case. The four-argument constructor leaves it null, and animals, numbers,
     * rhymes and home categories pass an empty string.
     */
    public String lowerLetter;
    /**
     * Holds the capital letter in the alphabet lists, but the rhyme lists put a code string here
     * instead. The field's meaning therefore depends on which list the item came from.
     */
    public String upperLetter;
    /**
     * Display label, stored exactly as passed; several entries carry a trailing space.
     */
    public String name;
    /**
     * Set only by the four-argument constructor and stays 0 otherwise. Color items also pass 0
     * here.
     */
    public int smallImageRes;
    /**
     * Usually a drawable resource id, but color items store a resolved color value here. Readers
     * must know the category before treating this as a resource id.
     */
    public int imageRes;
    /**
     * Relative path made of a category folder and a file name. It is an empty string for rhymes
     * and home categories, and the extension varies between .aac and .mp3.
     */
    public String audioPath;
    /**
     * Leaves strings null and ints 0. The getters read no instance fields, so an instance built
     * this way is enough to call them.
     */
    public LearningItem() {
    }

    // Items without letters, e.g. vehicles, fruits, vegetables and colors
    public LearningItem(String name, int image, int smallImageRes, String audioFileName) {
        this.name = name;
        this.smallImageRes = smallImageRes;
        // The second parameter goes into imageRes and the third into smallImageRes. Swapping the
        // two image arguments at a call site would silently show the wrong size, since both are
        // plain ints.
        this.imageRes = image;
        this.audioPath = audioFileName;
    }

    /**
     * Takes the letters first, then name, picture and audio path. smallImageRes is never set here
     * and stays 0.
     */
    public LearningItem(String lowerLetter, String upperLetter, String name, int image, String audioFileName) {
        this.lowerLetter = lowerLetter;
        this.upperLetter = upperLetter;
        this.name = name;
        this.imageRes = image;
        this.audioPath = audioFileName;
    }


    // Lazily built lists, shared by all instances
    public static ArrayList<LearningItem> alphabets;
    /**
     * Being public and non-final, these lists can be reassigned or cleared from outside. An empty
     * list makes the matching getter rebuild it on its next call.
     */
    public static ArrayList<LearningItem> hindiAlphabets;
    public static ArrayList<LearningItem> homeCategories;
    public static ArrayList<LearningItem> animals;
    public static ArrayList<LearningItem> numbers;
    public static ArrayList<LearningItem> vehicles;
    public static ArrayList<LearningItem> colors;
    public static ArrayList<LearningItem> vegetables;
    public static ArrayList<LearningItem> fruits;
    public static ArrayList<LearningItem> hindiRhymes;
    public static ArrayList<LearningItem> rhymes;

    /**
     * Returns the 26 English letters from a to z in order, each paired with a word, a picture and
     * an .aac clip under audio/.
     */
    public ArrayList<LearningItem> getAlphabets() {
        // Both null and empty count as not yet built. Example: if a caller clears the list, size()
        // is 0, so the next call builds a fresh 26-item list and assigns it to the field. Code
        // still holding the old reference keeps seeing the empty list.
        if (null != alphabets && alphabets.size() > 0) {
            return alphabets;
        }
        // The new list is assigned to the static field before it is filled, so the field holds a
        // partly built list while the adds run.
        alphabets = new ArrayList<>();
        // The arguments are the lower letter, upper letter, word, picture id and audio path. The
        // audio file is named after the letter, not the word.
        alphabets.add(new LearningItem("a", "A", "Apple", R.mipmap.apple, "audio/a.aac"));
        alphabets.add(new LearningItem("b", "B", "Ball", R.mipmap.ball, "audio/b.aac"));
        alphabets.add(new LearningItem("c", "C", "Cat", R.mipmap.cat, "audio/c.aac"));
        alphabets.add(new LearningItem("d", "D", "Dog", R.mipmap.dog, "audio/d.aac"));
        alphabets.add(new LearningItem("e", "E", "Elephant", R.mipmap.elephant, "audio/e.aac"));
        alphabets.add(new LearningItem("f", "F", "Fish", R.mipmap.fish, "audio/f.aac"));
        alphabets.add(new LearningItem("g", "G", "Girl", R.mipmap.girl, "audio/g.aac"));
        alphabets.add(new LearningItem("h", "H", "Hen", R.mipmap.hen, "audio/h.aac"));
        alphabets.add(new LearningItem("i", "I", "Ice Cream", R.mipmap.icecream, "audio/i.aac"));
        alphabets.add(new LearningItem("j", "J", "Jug", R.mipmap.jug, "audio/j.aac"));
        alphabets.add(new LearningItem("k", "K", "Kangaroo", R.mipmap.kangaroo, "audio/k.aac"));
        alphabets.add(new LearningItem("l", "L", "Lion", R.mipmap.lion, "audio/l.aac"));
        alphabets.add(new LearningItem("m", "M", "Monkey", R.mipmap.monkey, "audio/m.aac"));
        alphabets.add(new LearningItem("n", "N", "Nose", R.mipmap.nose, "audio/n.aac"));
        alphabets.add(new LearningItem("o", "O", "Orange", R.mipmap.orange, "audio/o.aac"));
        alphabets.add(new LearningItem("p", "P", "Parrot", R.mipmap.parot, "audio/p.aac"));
        alphabets.add(new LearningItem("q", "Q", "Queen", R.mipmap.queen, "audio/q.aac"));
        alphabets.add(new LearningItem("r", "R", "Rat", R.mipmap.rat, "audio/r.aac"));
        alphabets.add(new LearningItem("s", "S", "Sun", R.mipmap.sun, "audio/s.aac"));
        alphabets.add(new LearningItem("t", "T", "Tree", R.mipmap.tree, "audio/t.aac"));
        alphabets.add(new LearningItem("u", "U", "Umbrella", R.mipmap.umbrella, "audio/u.aac"));
        alphabets.add(new LearningItem("v", "V", "Van", R.mipmap.van, "audio/v.aac"));
        alphabets.add(new LearningItem("w", "W", "Watch", R.mipmap.watch, "audio/w.aac"));
        alphabets.add(new LearningItem("x", "X", "Xylophone", R.mipmap.xylophone, "audio/x.aac"));
        alphabets.add(new LearningItem("y", "Y", "Yoga", R.mipmap.yoga, "audio/y.aac"));
        alphabets.add(new LearningItem("z", "Z", "Zebra", R.mipmap.zebra, "audio/z.aac"));
        return alphabets;
    }

    /**
     * Returns 12 Hindi vowel entries. Devanagari has no letter case, so the same character is
     * passed as both the lower and the upper letter.
     */
    public ArrayList<LearningItem> getHindiAlphabets() {
        if (null != hindiAlphabets && hindiAlphabets.size() > 0) {
            return hindiAlphabets;
        }
        hindiAlphabets = new ArrayList<>();
        // Audio files here are named after the word rather than the letter, unlike the English
        // list.
        hindiAlphabets.add(new LearningItem("अ", "अ", "अनार", R.mipmap.anar, "audio/anar.aac"));
        // From this entry on, each word ends in a space, kept exactly as written, so a name
        // comparison would have to allow for it.
        hindiAlphabets.add(new LearningItem("आ", "आ", "आम ", R.mipmap.aam, "audio/aam.aac"));
        hindiAlphabets.add(new LearningItem("इ", "इ", "इमली ", R.mipmap.imli, "audio/imli.aac"));
        hindiAlphabets.add(new LearningItem("ई", "ई", "ईख ", R.mipmap.ikh, "audio/ikh.aac"));
        hindiAlphabets.add(new LearningItem("उ", "उ", "उल्लू ", R.mipmap.ullu, "audio/ullu.aac"));
        hindiAlphabets.add(new LearningItem("ऊ", "ऊ", "ऊठ ", R.mipmap.uth, "audio/uth.aac"));
        hindiAlphabets.add(new LearningItem("ए", "ए", "एम्बुलेंस ", R.mipmap.ambulance, "audio/ambulance.aac"));
        hindiAlphabets.add(new LearningItem("ऐ", "ऐ", "ऐनक ", R.mipmap.anak, "audio/anak.aac"));
        hindiAlphabets.add(new LearningItem("ओ", "ओ", "ओखली ", R.mipmap.okhli, "audio/okhli.aac"));
        hindiAlphabets.add(new LearningItem("औ", "औ", "औरत ", R.mipmap.aurat, "audio/orat.aac"));
        hindiAlphabets.add(new LearningItem("अं", "अं", "अंगूर ", R.mipmap.angur, "audio/angur.aac"));
        hindiAlphabets.add(new LearningItem("अः", "अः", "अहा ", R.mipmap.ah, "audio/ah.aac"));


        return hindiAlphabets;
    }


    /**
     * Returns 15 animals with empty letters. Their sounds sit under audioAnimal/ as .mp3 files.
     */
    public ArrayList<LearningItem> getAnimals() {
        if (null != animals && animals.size() > 0) {
            return animals;
        }
        animals = new ArrayList<>();
        // Dog, cat, lion, monkey, elephant and hen reuse the picture ids of the alphabet list, so
        // changing one of those images changes both lists.
        animals.add(new LearningItem("", "", "Dog", R.mipmap.dog, "audioAnimal/dog.mp3"));
        animals.add(new LearningItem("", "", "Cat ", R.mipmap.cat, "audioAnimal/cat.mp3"));
        animals.add(new LearningItem("", "", "Horse ", R.mipmap.horse, "audioAnimal/horse.mp3"));
        animals.add(new LearningItem("", "", "Lion", R.mipmap.lion, "audioAnimal/lion.mp3"));
        animals.add(new LearningItem("", "", "Cow ", R.mipmap.cow, "audioAnimal/cow.mp3"));
        // The picture id here is the same one the Hindi alphabet list uses for its entry.
        animals.add(new LearningItem("", "", "Camel ", R.mipmap.uth, "audioAnimal/Camel.mp3"));
        animals.add(new LearningItem("", "", "Monkey", R.mipmap.monkey, "audioAnimal/Monkey.mp3"));
        animals.add(new LearningItem("", "", "Goat", R.mipmap.goat, "audioAnimal/sheep.mp3"));
        animals.add(new LearningItem("", "", "Elephant ", R.mipmap.elephant, "audioAnimal/elephant.mp3"));
        animals.add(new LearningItem("", "", "Frog", R.mipmap.frog, "audioAnimal/frog.mp3"));
        animals.add(new LearningItem("", "", "Snake", R.mipmap.snake, "audioAnimal/snak.mp3"));
        animals.add(new LearningItem("", "", "Peacock", R.mipmap.peacock, "audioAnimal/peacock.mp3"));
        animals.add(new LearningItem("", "", "Mosquito", R.mipmap.mosquito, "audioAnimal/mosquito.mp3"));
        animals.add(new LearningItem("", "", "Hen", R.mipmap.hen, "audioAnimal/hen.mp3"));
        animals.add(new LearningItem("", "", "Duck", R.mipmap.duck, "audioAnimal/duck.mp3"));
        return animals;
    }

    /**
     * Returns the numbers one to ten. Names are words while audio files use digits; for example,
     * Three maps to audio/3.mp3.
     */
    public ArrayList<LearningItem> getNumbers() {
        if (null != numbers && numbers.size() > 0) {
            return numbers;
        }
        numbers = new ArrayList<>();
        numbers.add(new LearningItem("", "", "One", R.mipmap.one, "audio/1.mp3"));
        numbers.add(new LearningItem("", "", "Two", R.mipmap.two, "audio/2.mp3"));
        numbers.add(new LearningItem("", "", "Three", R.mipmap.three, "audio/3.mp3"));
        numbers.add(new LearningItem("", "", "Four", R.mipmap.four, "audio/4.mp3"));
        numbers.add(new LearningItem("", "", "Five", R.mipmap.five, "audio/5.mp3"));
        numbers.add(new LearningItem("", "", "Six", R.mipmap.six, "audio/6.mp3"));
        numbers.add(new LearningItem("", "", "Seven", R.mipmap.seven, "audio/7.mp3"));
        numbers.add(new LearningItem("", "", "Eight", R.mipmap.eight, "audio/8.mp3"));
        numbers.add(new LearningItem("", "", "Nine", R.mipmap.nine, "audio/9.mp3"));
        numbers.add(new LearningItem("", "", "Ten", R.mipmap.ten, "audio/10.mp3"));
        return numbers;
    }

    /**
     * Returns 15 vehicles built with the four-argument constructor, so each has null letters and a
     * small image id.
     */
    public ArrayList<LearningItem> getVehicles() {
        if (null != vehicles && vehicles.size() > 0) {
            return vehicles;
        }
        vehicles = new ArrayList<>();
        vehicles.add(new LearningItem("Aeroplane", R.mipmap.aeroplane,R.mipmap.aeroplane_small, "audioVhicle/aeroplan.mp3"));
        vehicles.add(new LearningItem("Car", R.mipmap.car,R.mipmap.car_small, "audioVhicle/car.mp3"));
        vehicles.add(new LearningItem("Train", R.mipmap.train,R.mipmap.train_small, "audioVhicle/train.mp3"));
        // Extensions differ within this list (.mp3 for some entries, .aac for others), so the
        // format can't be inferred from the folder.
        vehicles.add(new LearningItem("Cycle", R.mipmap.cyckle,R.mipmap.cyckle_small, "audioVhicle/cycle.aac"));
        vehicles.add(new LearningItem("Truck", R.mipmap.truck,R.mipmap.truck_small, "audioVhicle/truck.mp3"));
        vehicles.add(new LearningItem("Scooter", R.mipmap.scooter,R.mipmap.scooter_small, "audioVhicle/scooter.mp3"));
        vehicles.add(new LearningItem("Bike", R.mipmap.bike,R.mipmap.bike_small, "audioVhicle/bike.aac"));
        vehicles.add(new LearningItem("Helicopter", R.mipmap.halicopter,R.mipmap.halicopter_small, "audioVhicle/helicopter.aac"));
        vehicles.add(new LearningItem("Ship", R.mipmap.ship,R.mipmap.ship_small, "audioVhicle/sheep.aac"));
        vehicles.add(new LearningItem("Boat", R.mipmap.boat, R.mipmap.boat_small,"audioVhicle/boat.aac"));
        vehicles.add(new LearningItem("Tractor", R.mipmap.tractor,R.mipmap.tractor_small, "audioVhicle/tractor.aac"));
        vehicles.add(new LearningItem("Bus", R.mipmap.bus,R.mipmap.bus_small, "audioVhicle/bus.mp3"));
        // The last three entries pass the same id for both sizes, so their small and large
        // pictures are one image.
        vehicles.add(new LearningItem("Bull Cart", R.mipmap.bull_cart,R.mipmap.bull_cart, "audioVhicle/bullcart.mp3"));
        vehicles.add(new LearningItem("Van", R.mipmap.van,R.mipmap.van, "audioVhicle/van.mp3"));
        // This picture id is shared with the Hindi alphabet list.
        vehicles.add(new LearningItem("Ambulance", R.mipmap.ambulance,R.mipmap.ambulance, "audioVhicle/ambulance.mp3"));
        return vehicles;
    }

    /**
     * Returns 9 colors whose imageRes is a color value read from resources when the list is built,
     * not a drawable id.
     */
    public ArrayList<LearningItem> getColors() {
        if (null != colors && colors.size() > 0) {
            return colors;
        }
        colors = new ArrayList<>();
        // getColor resolves the value through the application instance at build time, and the
        // result is cached with the list. A later change in resources is only picked up once the
        // list is emptied and rebuilt. smallImageRes is passed as 0.
        colors.add(new LearningItem("Red", BabyLearnApplication.getInstance().getResources().getColor(R.color.red), 0,"audioColor/red.mp3"));
        colors.add(new LearningItem("Green", BabyLearnApplication.getInstance().getResources().getColor(R.color.limegreen),0,"audioColor/green.mp3"));
        colors.add(new LearningItem("Yellow", BabyLearnApplication.getInstance().getResources().getColor(R.color.yellow), 0,"audioColor/yellow.mp3"));
        colors.add(new LearningItem("Purple", BabyLearnApplication.getInstance().getResources().getColor(R.color.purple),0,"audioColor/purple.mp3"));
        colors.add(new LearningItem("Blue", BabyLearnApplication.getInstance().getResources().getColor(R.color.blue),0,"audioColor/blue.mp3"));
        colors.add(new LearningItem("Black", BabyLearnApplication.getInstance().getResources().getColor(R.color.black),0,"audioColor/black.mp3"));
        colors.add(new LearningItem("Pink", BabyLearnApplication.getInstance().getResources().getColor(R.color.pink),0,"audioColor/pink.mp3"));
        // The resource key spelling differs from the label, so look up the color by its key, not
        // by its name.
        colors.add(new LearningItem("Brown", BabyLearnApplication.getInstance().getResources().getColor(R.color.brawn),0,"audioColor/brown.mp3"));
        colors.add(new LearningItem("Gray", BabyLearnApplication.getInstance().getResources().getColor(R.color.gray),0,"audioColor/grey.mp3"));

        return colors;
    }

    /**
     * Returns 17 fruits, built with the four-argument constructor so letters stay null.
     */
    public ArrayList<LearningItem> getFruits() {
        if (null != fruits && fruits.size() > 0) {
            return fruits;
        }
        fruits = new ArrayList<>();
        // Apple, Grape and Pomegranate pass one id for both sizes. Grape and Pomegranate also
        // share their pictures with the Hindi alphabet list.
        fruits.add(new LearningItem("Apple", R.mipmap.apple,R.mipmap.apple, "audioFruits/apple.mp3"));
        fruits.add(new LearningItem("Banana", R.mipmap.banana,R.mipmap.banana_small, "audioFruits/banana.mp3"));
        fruits.add(new LearningItem("Cherry", R.mipmap.cherry,R.mipmap.cherry_small, "audioFruits/cherry.mp3"));
        fruits.add(new LearningItem("Mango", R.mipmap.mango, R.mipmap.mango_small,"audioFruits/Mango.mp3"));
        fruits.add(new LearningItem("Orange", R.mipmap.orange, R.mipmap.orange_small,"audioFruits/orange.mp3"));
        fruits.add(new LearningItem("Papaya", R.mipmap.papaya,R.mipmap.papaya_small, "audioFruits/papaya.mp3"));
        fruits.add(new LearningItem("Watermelon", R.mipmap.watermelon,R.mipmap.watermelon_small, "audioFruits/waterMelon.mp3"));
        fruits.add(new LearningItem("Strawberry", R.mipmap.strawberry,R.mipmap.strawberry_small, "audioFruits/strawberry.mp3"));
        fruits.add(new LearningItem("Grape", R.mipmap.angur, R.mipmap.angur,"audioFruits/grapes.mp3"));
        fruits.add(new LearningItem("Pomegranate", R.mipmap.anar, R.mipmap.anar,"audioFruits/pomegranate.mp3"));
        fruits.add(new LearningItem("Pineapple", R.mipmap.pineapple,R.mipmap.pineapple_small, "audioFruits/pinapple.mp3"));
        fruits.add(new LearningItem("Coconut", R.mipmap.coconut,R.mipmap.coconut_small, "audioFruits/coconut.mp3"));
        fruits.add(new LearningItem("Pear", R.mipmap.pears,R.mipmap.pears_small, "audioFruits/pears.mp3"));
        fruits.add(new LearningItem("Guava", R.mipmap.guava, R.mipmap.guava_small,"audioFruits/gauava.mp3"));
        fruits.add(new LearningItem("Sapodilla", R.mipmap.sapota, R.mipmap.sapota_small,"audioFruits/sapodilla.mp3"));
        fruits.add(new LearningItem("CustardApple", R.mipmap.custored_apple, R.mipmap.custored_apple_small,"audioFruits/custard_apple.mp3"));
        fruits.add(new LearningItem("DragonFruit", R.mipmap.dragonfruit, R.mipmap.dragonfruit_small,"audioFruits/dragonfruit.mp3"));
        return fruits;
    }

    /**
     * Returns 23 vegetables, each with separate large and small picture ids and an .mp3 under
     * audioVegitables/.
     */
    public ArrayList<LearningItem> getVegetables() {
        if (null != vegetables && vegetables.size() > 0) {
            return vegetables;
        }
        vegetables = new ArrayList<>();
        vegetables.add(new LearningItem("Carrot", R.mipmap.carrot,R.mipmap.carrot_small, "audioVegitables/carrot.mp3"));
        vegetables.add(new LearningItem("Pumpkin", R.mipmap.pumpkin,R.mipmap.pumpkin_small, "audioVegitables/pumpkin.mp3"));
        vegetables.add(new LearningItem("Cabbage", R.mipmap.cabbage, R.mipmap.cabbage_small,"audioVegitables/cabage.mp3"));
        // Audio file names don't always match the label's spelling, so a path can't be derived
        // from the name.
        vegetables.add(new LearningItem("Potato", R.mipmap.potato, R.mipmap.potato_small,"audioVegitables/patato.mp3"));
        vegetables.add(new LearningItem("Sweet Potato", R.mipmap.sweet_potato,R.mipmap.sweet_potato_small, "audioVegitables/sweetpatato.mp3"));
        vegetables.add(new LearningItem("Chilli", R.mipmap.chilli,R.mipmap.chilli_small, "audioVegitables/chilli.mp3"));
        vegetables.add(new LearningItem("Onion", R.mipmap.onion,R.mipmap.onion_small, "audioVegitables/onion.mp3"));
        vegetables.add(new LearningItem("Radish", R.mipmap.radish,R.mipmap.radish_small, "audioVegitables/radish.mp3"));
        vegetables.add(new LearningItem("Spinach", R.mipmap.spinach,R.mipmap.spinach_small, "audioVegitables/spinach.mp3"));
        vegetables.add(new LearningItem("Beetroot", R.mipmap.beet_root,R.mipmap.beet_root_small, "audioVegitables/beetroot.mp3"));
        vegetables.add(new LearningItem("Peas", R.mipmap.peas,R.mipmap.peas_small, "audioVegitables/peas.mp3"));
        vegetables.add(new LearningItem("Mushroom", R.mipmap.mushroom, R.mipmap.mushroom_small,"audioVegitables/mashroom.mp3"));
        vegetables.add(new LearningItem("Broccoli", R.mipmap.broccoli, R.mipmap.broccoli_small,"audioVegitables/brocoli.mp3"));
        vegetables.add(new LearningItem("Cucumber", R.mipmap.cucumber, R.mipmap.cucumber_small,"audioVegitables/cucumber.mp3"));
        vegetables.add(new LearningItem("Tomato", R.mipmap.tomato, R.mipmap.tomato_small,"audioVegitables/tomato.mp3"));
        vegetables.add(new LearningItem("Cauli Flower", R.mipmap.cauliflower, R.mipmap.cauliflower_small,"audioVegitables/cauliflower.mp3"));
        vegetables.add(new LearningItem("Capsicum", R.mipmap.capcicum,R.mipmap.capcicum_small, "audioVegitables/capsicum.mp3"));
        vegetables.add(new LearningItem("Ginger", R.mipmap.ginger,R.mipmap.ginger_small, "audioVegitables/ginger.mp3"));
        vegetables.add(new LearningItem("Lady Finger", R.mipmap.ladyfinger,R.mipmap.ladyfinger_small, "audioVegitables/lady_finger.mp3"));
        vegetables.add(new LearningItem("Bottle Gourd", R.mipmap.bottle_guard, R.mipmap.bottle_guard_small,"audioVegitables/bottle_gourd.mp3"));
        vegetables.add(new LearningItem("Bitter Gourd", R.mipmap.bitter_guard, R.mipmap.bitter_guard_small,"audioVegitables/bitter_gourd.mp3"));
        vegetables.add(new LearningItem("Brinjal", R.mipmap.brinjal, R.mipmap.brinjal_small,"audioVegitables/bringel.mp3"));
        vegetables.add(new LearningItem("Coriander Leaf", R.mipmap.coriender,R.mipmap.coriender_small, "audioVegitables/coriander.mp3"));

        return vegetables;
    }

    /**
     * Returns 12 rhymes that use the five-argument constructor differently: lowerLetter and
     * audioPath are empty, upperLetter holds a code string and name holds the title.
     */
    public ArrayList<LearningItem> getRhymes() {
        if (null != rhymes && rhymes.size() > 0) {
            return rhymes;
        }
        rhymes = new ArrayList<>();
        // With audioPath empty, the code string in upperLetter is the only per-rhyme value here
        // besides the title and picture.
        rhymes.add(new LearningItem("", "1MyMl4vwhyU", "Johny Johny Yes Papa", R.mipmap.yt_johney_johney, ""));
        rhymes.add(new LearningItem("", "1hOGIGf8DLo", "Twinkle twinkle little star", R.mipmap.yt_twinkle_twinkle, ""));
        rhymes.add(new LearningItem("", "h4eueDYPTIg", "Head, Shoulders, Knees & Toes", R.mipmap.yt_head_shoulder, ""));
        rhymes.add(new LearningItem("", "nrv495corBc", "Humpty Dumpty", R.mipmap.yt_humpty_dumpty, ""));
        rhymes.add(new LearningItem("", "Zu6o23Pu0Do", "Rain rain go away", R.mipmap.yt_rain_rain_go, ""));
        rhymes.add(new LearningItem("", "dWO9uP_VJV8", "Five Little Monkeys Jumping on the bed", R.mipmap.yt_five_little_monkey, ""));
        rhymes.add(new LearningItem("", "11CcklUq-h4", "Pussycat, Pussycat", R.mipmap.yt_pussy_cat, ""));
        rhymes.add(new LearningItem("", "4h_ixyxQM2M", "Rolly Polly Rolly Polly", R.mipmap.yt_rolly_polly, ""));
        rhymes.add(new LearningItem("", "wwdfDDfwFrk", "Ding Dong Bell", R.mipmap.yt_ding_dong_bell, ""));
        rhymes.add(new LearningItem("", "ypjgWq3NrdA", "Early to Bed Early to Rise", R.mipmap.yt_early_to_bed, ""));
        rhymes.add(new LearningItem("", "nn9Tq7FruSI", "One Two Buckle My Shoe", R.mipmap.yt_one_two_buckle, ""));
        rhymes.add(new LearningItem("", "7X0Q4F--g0s", "Teddy Bear Teddy Bear Turn Around", R.mipmap.yt_teddy_bear_turn, ""));

        return rhymes;
    }
    /**
     * Returns 11 Hindi rhymes in the same layout as getRhymes: an empty lower letter and audio
     * path, a code string in upperLetter and the title in name.
     */
    public ArrayList<LearningItem> getHindiRhymes() {
        if (null != hindiRhymes && hindiRhymes.size() > 0) {
            return hindiRhymes;
        }
        hindiRhymes = new ArrayList<>();
        hindiRhymes.add(new LearningItem("", "t1ZDxDH9Ixg", "आलू कचालू", R.mipmap.yt_alu_kachalu, ""));
        hindiRhymes.add(new LearningItem("", "-YtViUi-sFI", "छोटी सी मुन्नी", R.mipmap.yt_choti_si_munni, ""));
        hindiRhymes.add(new LearningItem("", "CUciBrtqFGM", "मछली जल की रानी है", R.mipmap.yt_machali_jal_ki, ""));
        hindiRhymes.add(new LearningItem("", "xYaIAlKK8ZY", "ऊपर चंदा गोल गोल ", R.mipmap.yt_uper_chanda, ""));
        hindiRhymes.add(new LearningItem("", "Mm4zNHbkfkg", "हाथी राजा कहाँ चले ", R.mipmap.yt_hathi_raja, ""));
        hindiRhymes.add(new LearningItem("", "IjGmwQfXk6c", "धोबी आया धोबी आया", R.mipmap.yt_dhobhi_aaya, ""));
        hindiRhymes.add(new LearningItem("", "TF0FPkzl9eI", "लाला जी ने केला खाया", R.mipmap.yt_lalaji_ne_kela, ""));
        hindiRhymes.add(new LearningItem("", "8f48-YYcOFM", "एक मोटा हाथी", R.mipmap.yt_ek_mota_hathi, ""));
        // This entry reuses the picture id of an English rhyme, so both lists show the same image
        // for it.
        hindiRhymes.add(new LearningItem("", "uTc-aMRaNxM", "बिल्ली मौसी", R.mipmap.yt_pussy_cat, ""));
        hindiRhymes.add(new LearningItem("", "Lswh7fVNkTI", "चुन्नू मुन्नू थे दो भाई ", R.mipmap.yt_chunnu_munnu, ""));
        hindiRhymes.add(new LearningItem("", "rzFRQJWkLRs", "एक बन्दर ने खोली दुकान", R.mipmap.yt_ek_bandar_ne, ""));


        return hindiRhymes;
    }


    /**
     * Returns the 9 home-screen tiles. Each carries only a label and a picture, with empty letters
     * and an empty audio path.
     */
    public ArrayList<LearningItem> getHomeCategories() {
        if (null != homeCategories && homeCategories.size() > 0) {
            return homeCategories;
        }
        homeCategories = new ArrayList<>();
        // Callers receive the tiles in this order, which differs from the order of the getters
        // above; for example, rhymes come first here.
        homeCategories.add(new LearningItem("", "", "RHYMES", R.mipmap.rhymes_logo, ""));
        homeCategories.add(new LearningItem("", "", "ABCD", R.mipmap.abc, ""));
        // The Hindi tile is labeled in Devanagari. Some labels below end in a space, stored
        // exactly as written.
        homeCategories.add(new LearningItem("", "", "अनाराम", R.mipmap.anaram, ""));
        homeCategories.add(new LearningItem("", "", "ANIMAL ", R.mipmap.animal, ""));
        homeCategories.add(new LearningItem("", "", "COUNTING ", R.mipmap.count, ""));
        homeCategories.add(new LearningItem("", "", "VEHICLE ", R.mipmap.vehicle, ""));
        homeCategories.add(new LearningItem("", "", "COLORS", R.mipmap.colors_logo, ""));
        homeCategories.add(new LearningItem("", "", "VEGETABLE", R.mipmap.vegitables_home, ""));
        homeCategories.add(new LearningItem("", "", "FRUIT", R.mipmap.fruits_home, ""));

        return homeCategories;
    }
}
