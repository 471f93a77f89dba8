/*
 * Reuses AnaramAct's pager for the English alphabet: the initializer renames the tag once
 * AnaramAct's constructor has run, and pageItems supplies a fresh alphabet list.
 */
package brareza.com.babylearning.abcd;

import java.util.ArrayList;

import brareza.com.babylearning.anaram.AnaramAct;
import brareza.com.babylearning.items.LearningItem;

/**
 * ABCD pager: AnaramAct's screen over the English alphabet.
 */
public class AbcdAct extends AnaramAct {

    {
        logTag = "AbcdDetailPage";
    }

    @Override
    protected ArrayList<LearningItem> pageItems() {
        return new LearningItem().getAlphabets();
    }
}
