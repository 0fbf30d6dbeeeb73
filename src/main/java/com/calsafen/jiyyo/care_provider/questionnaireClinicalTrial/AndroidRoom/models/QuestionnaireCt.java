package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Root object; its JSON has the single top-level key "data".
 */
public class QuestionnaireCt {
    private Data data=new Data();
    public QuestionnaireCt(){
        data=new Data();
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        Gson gson = builder.create();

        return gson.toJson(this);
    }
    public static class StringDataToGsonConverter {
        /**
         * Expects the JSON of a Data object itself. A string still wrapped in "data" gives all
         * defaults, since Gson skips unknown keys. Null or empty input returns null, and malformed
         * JSON throws.
         */
        public static Data restoreList(String jsonString){
            return new Gson().fromJson(jsonString,Data.class);
        }
        /**
         * Encodes the list as a JSON array, for example ["a","b"]. A null list gives "null".
         */
        public static String saveList(List<String> list){ return new Gson().toJson(list);}

    }

}
