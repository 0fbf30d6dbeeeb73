package com.calsafen.jiyyo.care_provider.questionnaire;

/**
 * The research questionnaire form as portal users open it (patient menu, patient list). It is the
 * same screen as QuestFormActivityJiyyo: the same layout, the same nine views (bound here by
 * QuestFormActivity_ViewBinding) and the same loading, saving and submitting of forms.
 */
public class QuestFormActivity extends QuestFormActivityJiyyo {
}
