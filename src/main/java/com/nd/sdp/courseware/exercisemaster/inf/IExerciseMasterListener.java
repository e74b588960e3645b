package com.nd.sdp.courseware.exercisemaster.inf;

/**
 * Told what the player page answers.
 */
public interface IExerciseMasterListener {
    /** The current answer, as the page's JSON. */
    void onAnswer(String answerJson);
}
