package com.calsafen.jiyyo.utility.trie;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one and older trie
 * files fail to load.
 */
public class TrieLeafObject implements Serializable {		  
	  int id;
	  String medicineForm;
	      
	  public int getId() {
		return id;
	  }
	  public String getMediciniceForm() {
		return medicineForm;
	  }
	  public void setId(int id) {
		    this.id = id;
	  }
	  public void setMedicineForm(String medicineForm) {
		    this.medicineForm = medicineForm;
	  }
	  /**
	   * Gives id##form, for example 42##Tablet.
	   */
	  public String toString(){
		  return this.id +"##" + this.medicineForm;
	  } 
	  
 }
