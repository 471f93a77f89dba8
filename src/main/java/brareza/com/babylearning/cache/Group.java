/*
 * Holds only the key it was built with.
 */
package brareza.com.babylearning.cache;

/**
 * A group of entries, found by its key.
 */
public class Group {
	private final String key;

	Group(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
