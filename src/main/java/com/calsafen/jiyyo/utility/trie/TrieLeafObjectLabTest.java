package com.calsafen.jiyyo.utility.trie;

import java.io.Serializable;

/**
 * Value of a lab-test trie entry; the key is the test name. Stored in the LABTEST trie that
 * JiyyoMultipleTrieDeSerialize loads.
 */
public class TrieLeafObjectLabTest implements Serializable {
	  int id;

	  public int getId() {
		return id;
	  }
	  public void setId(int id) {
		    this.id = id;
	  }
	  public String toString(){
		  return String.valueOf(this.id);
	  }

 }
