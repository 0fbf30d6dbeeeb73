package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answered question as sent to the questionnaire server in the "questionAnswer" list of a
 * filled questionnaire. Categorical questions also carry their options.
 */
public class FilledQuestion {

    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("type")
    private String type;

    @SerializedName("categories")
    private List<TextValue> categories;

    public FilledQuestion() {
    }

    public FilledQuestion(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCategories(List<TextValue> categories) {
        this.categories = categories;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(String type) {
        this.type = type;
    }
}
