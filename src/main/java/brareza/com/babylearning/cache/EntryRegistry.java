/*
 * Keeps two in-memory maps, groups by key and entries by name, and answers lookups and
 * per-category name listings from the entry map.
 */
package brareza.com.babylearning.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntryRegistry {

	Map<String, Group> groupsByKey = new HashMap<String, Group>();
	Map<String, Entry> entriesByName = new HashMap<String, Entry>();

	EntryRegistry() {
	}

	public Entry findEntry(String key) {
		return this.entriesByName.get(key);
	}
	
	void addEntry(Entry entry)
	{
		// Entries are keyed by name, so adding a second entry with the same name replaces the
		// first.
		entriesByName.put(entry.getName(), entry);
	}
	
	void addGroup(Group group)
	{
		groupsByKey.put(group.getKey(),group);
	}
	
	List<String> getNamesByCategory(String category)
	{
		List<String> result=new ArrayList<>();
		// The result follows the HashMap's iteration order, not the order entries were added; an
		// empty registry gives an empty list.
		Iterator<Entry> iterValues=entriesByName.values().iterator();
		while (iterValues.hasNext())
		{
			Entry entry=iterValues.next();
			if (entry.getCategory().equals(category))
			{
				result.add(entry.getName());
			}
		}
		return result;
	}


}
