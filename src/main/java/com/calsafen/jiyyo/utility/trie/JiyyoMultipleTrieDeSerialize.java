package com.calsafen.jiyyo.utility.trie;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Map;
import java.util.SortedMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.collections4.Trie;
import org.apache.commons.collections4.trie.PatriciaTrie;

public class JiyyoMultipleTrieDeSerialize {
	/**
	 * Both tries start empty, so queries and the size logs work before or without a successful
	 * load. Each load replaces a whole trie.
	 */
	Trie<String, TrieLeafObject> deserializedMedicineTrie = new PatriciaTrie<TrieLeafObject>();
	Trie<String, TrieLeafObjectLabTest> deserializedLabTestTrie = new PatriciaTrie<TrieLeafObjectLabTest>();
	
	String serializedTrieFileName;
	
	public static enum DATA_TYPE {
       MEDICINE, LABTEST;	    
	}
	
	public static final int BUFFER_SIZE = 1024 * 1000;

    public static final String OUTPUT_FILE_SUFFIX = "_trie.ser";

    private static final String TRIE_PACKAGE = "com.calsafen.jiyyo.utility.trie";

    /**
     * Every trie load goes through this stream. A class outside the allow-list fails with
     * InvalidClassException before it is loaded.
     */
    private static ObjectInputStream createTrieInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!isAllowedTrieClass(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in trie stream");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                // Proxy classes are never accepted, whatever interfaces they name.
                throw new InvalidClassException("Unexpected proxy class in trie stream");
            }
        };
    }

    /**
     * Array names are reduced to their element class first. "[[I" has a one-letter primitive
     * component and passes; "[Ljava.lang.String;" is checked as java.lang.String.
     */
    private static boolean isAllowedTrieClass(String name) {
        int dims = 0;
        while (dims < name.length() && name.charAt(dims) == '[') {
            dims++;
        }
        if (dims > 0) {
            String component = name.substring(dims);
            if (component.length() == 1) {
                return true;
            }
            if (!(component.startsWith("L") && component.endsWith(";"))) {
                return false;
            }
            name = component.substring(1, component.length() - 1);
        }
        int lastDot = name.lastIndexOf('.');
        // A class in the default package gets "" here and is rejected.
        String pkg = lastDot < 0 ? "" : name.substring(0, lastDot);
        // Matching is exact except for the collections4 trie package. So, for example,
        // java.util.concurrent classes are not allowed.
        return pkg.equals("java.lang")
                || pkg.equals("java.util")
                || pkg.equals(TRIE_PACKAGE)
                || pkg.equals("org.apache.commons.collections4.trie")
                || pkg.startsWith("org.apache.commons.collections4.trie.");
    }
    
    /**
     * The entry is read fully into memory because deSerializeTrie closes its ObjectInputStream.
     * Closing it would also close the shared ZipInputStream and end the loop over entries.
     */
    private void extractEntry(ZipEntry entry, InputStream is, DATA_TYPE dataType) throws IOException {
        final int BUFFER = BUFFER_SIZE;
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            byte data[] = new byte[BUFFER];
            int count;
            // ZipInputStream returns -1 at the end of the current entry, not of the whole archive.
            while ((count = is.read(data, 0, BUFFER)) >= 0) {
                baos.write(data, 0, count);
            }
            Log.e("Jiyyo Tries", " Byte Array Size : " + baos.size());            
            byte[] bytes = baos.toByteArray();
            baos.close();            
            this.deSerializeTrie(new ByteArrayInputStream(bytes), dataType);            
        } catch (IOException e) {
            baos.close();
        } 
    } 
    
    public static void main(String[] args){
    	try {
    		FileInputStream fis =  new FileInputStream("tries.zip");
    		JiyyoMultipleTrieDeSerialize desrializedTries = new JiyyoMultipleTrieDeSerialize(fis, true);
			System.out.println(" Lab Test Results : " + desrializedTries.queryLabTestTrie("ech"));
			System.out.println(" Lab Test Results : " +desrializedTries.queryLabTestTrie("LF"));
			System.out.println(" Lab Test Results : " +desrializedTries.queryLabTestTrie("Liver"));
			System.out.println(" Lab Test Results : " + desrializedTries.queryLabTestTrie("profile"));			
			System.out.println(" Medicine Results : " + desrializedTries.queryMedicineTrie("cRo"));	
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * With isCompressed each zip entry holds one trie; without it the stream holds only the
	 * medicine trie.
	 */
	public JiyyoMultipleTrieDeSerialize(InputStream serializedFile, boolean isCompressed) throws IOException {
		 if(isCompressed){
			
			 BufferedInputStream bis = new BufferedInputStream(serializedFile); 
			 ZipInputStream zis = new ZipInputStream(bis);
			 try
		     {
		         ZipEntry ze = zis.getNextEntry();

		         while (ze != null)
		         {
		             Log.e("Jiyyo Tries", "File: " + ze.getName() + " Size " + ze.getSize() + " Modified on %TD " + new Date(ze.getTime()));
		             // The entry name minus the suffix must equal an enum constant exactly, so
		             // "LABTEST_trie.ser" gives LABTEST. Any other name throws
		             // IllegalArgumentException and leaves later entries unread. The suffix is
		             // used as a regular expression, so its dot matches any character.
		             extractEntry(ze, zis, DATA_TYPE.valueOf(ze.getName().replaceAll(OUTPUT_FILE_SUFFIX,"")));
		             ze = zis.getNextEntry();
		         }
		     } finally {
		         // Closing here also closes the caller's stream.
		         zis.close();
		     }			 
		 }
		 else { // An uncompressed stream holds only the Medicine Trie :
			 this.deSerializeTrie(serializedFile, DATA_TYPE.MEDICINE);
	 	 }
	 }
	
	private void printPrefixMap(SortedMap<String, Integer> searchResults) {
	        System.out.println("-------");
	        for (Map.Entry<String, Integer> entry : searchResults
	                .entrySet()) {
	            System.out.println("Key: <" + entry.getKey() + ">, Value: <"
	                    + entry.getValue() + ">");
	        }
	        System.out.println("-------");
	 }
	 
	
     /**
      * Load failures are not thrown from here; the instance then keeps an empty medicine trie.
      */
     public JiyyoMultipleTrieDeSerialize(String serializedTrieFileName){
            this.serializedTrieFileName = serializedTrieFileName;
            this.deSerializeTrie(serializedTrieFileName);
     }
	 
     /**
      * Replaces only the trie chosen by dataType. Only the Trie type is checked by the cast, not
      * its key and value types.
      */
     public void deSerializeTrie(InputStream serializedFileInputStream, DATA_TYPE dataType) throws IOException{
             try{
              	   Log.e("Jiyyo Tries", "Beginning deserilization @ " + new Timestamp(System.currentTimeMillis()));
            	   ObjectInputStream inputStream =  createTrieInputStream(serializedFileInputStream);
            	   switch (dataType) {
        	       case MEDICINE:
        	    	    this.deserializedMedicineTrie =  (Trie<String, TrieLeafObject>)inputStream.readObject();
        	    	    Log.e("Jiyyo Tries", "Medicine Trie has been deserialized @ " + new Timestamp(System.currentTimeMillis())  + ", Size : " + this.deserializedMedicineTrie.size());        	       
        	            break;

        	       case LABTEST:
        	    	    this.deserializedLabTestTrie =  (Trie<String, TrieLeafObjectLabTest>)inputStream.readObject();
        	    	    Log.e("Jiyyo Tries", "Lab Test Trie has been deserialized @ " + new Timestamp(System.currentTimeMillis()) + ", Size : " + this.deserializedLabTestTrie.size());        	    	   
        	            break;
				default:
					break;
        	    }      
                   inputStream.close();
           }
           catch(IOException ex){
            Log.e("Jiyyo Tries", "IOException is caught: " + ex.getMessage());
            ex.printStackTrace(); 
            throw ex;
           }
           catch(ClassNotFoundException ex){
            Log.e("Jiyyo Tries", "ClassNotFoundException is caught: " + ex.getMessage());
          }
           Log.e("Jiyyo Tries", " Size : " + this.deserializedMedicineTrie.size());
           Log.e("Jiyyo Tries", " Size : " + this.deserializedLabTestTrie.size());           
           Log.e("Jiyyo Tries", " LabTest Trie : " + this.deserializedLabTestTrie);
     }
     
     /**
      * The query is lower-cased, so only keys stored in lower case can match, and "" returns the
      * whole trie. The result is a view backed by the trie.
      */
     public SortedMap<String, TrieLeafObjectLabTest> queryLabTestTrie(String queryString) throws Exception {    	
         if(queryString == null){
        	 throw new Exception("Null String Provided to to Query Lab Test Trie");    	  
         }
    	 queryString = queryString.toLowerCase();
    	 return this.deserializedLabTestTrie.prefixMap(queryString);    	 
     }

     /**
      * Same rules as queryLabTestTrie, applied to the medicine trie.
      */
     public SortedMap<String, TrieLeafObject> queryMedicineTrie(String queryString) throws Exception {    	
         if(queryString == null){
        	 throw new Exception("Null String Provided to to Query Medicine Trie");    	  
         }
        queryString = queryString.toLowerCase();
        return this.deserializedMedicineTrie.prefixMap(queryString);    	 
     }
     
     /**
      * Loads only the medicine trie. Any IO or class error is printed and swallowed, leaving the
      * previous trie in place.
      */
     public void deSerializeTrie(String serializedFileName){
             Trie<String, TrieLeafObject> t;
             try{
                     System.out.println("Beginning deserilization @ " + new Timestamp(System.currentTimeMillis()));
                     FileInputStream filein = new FileInputStream(serializedFileName);
                     ObjectInputStream oin = createTrieInputStream(filein);
                     t =  (Trie<String, TrieLeafObject>)oin.readObject();
                     this.deserializedMedicineTrie = t;
                     oin.close();
                     filein.close();
                     System.out.println("Object has been deserialized @ " + new Timestamp(System.currentTimeMillis()));
             }
             catch(IOException ex){
                     System.out.println("IOException is caught");
              }
              catch(ClassNotFoundException ex){
                     System.out.println("ClassNotFoundException is caught");
             }
             System.out.println(" Size : " + this.deserializedMedicineTrie.size());
             System.out.println();
     }    
     
}
