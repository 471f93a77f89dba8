/*
 * Checks that EntryRegistry keys entries by product id. A second inapp entry for p replaces the
 * first, so findEntry gives the newer token and the category lists p only once.
 */
package brareza.com.babylearning.cache;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryRegistryTest {

    @Test
    public void aLaterEntryOfTheSameNameReplacesTheEarlier() throws Exception {
        EntryRegistry inventory = new EntryRegistry();
        inventory.addEntry(new Entry("inapp", "{\"productId\":\"p\",\"purchaseToken\":\"old\"}"));
        inventory.addEntry(new Entry("inapp", "{\"productId\":\"p\",\"purchaseToken\":\"new\"}"));
        assertEquals("new", inventory.findEntry("p").getToken());
        assertEquals(Collections.singletonList("p"), inventory.getNamesByCategory("inapp"));
    }
}
