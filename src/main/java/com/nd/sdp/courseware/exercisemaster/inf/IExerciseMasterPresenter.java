package com.nd.sdp.courseware.exercisemaster.inf;

import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.Question;
import com.nd.smartcan.frame.js.IJsModule;

/**
 * Drives the player page: the question it shows and the answer it gives.
 */
public interface IExerciseMasterPresenter {
    void setExerciseMasterListener(IExerciseMasterListener listener);

    void loadQuestion(Question question, Config config);

    /** The object that the page's script calls back. */
    IJsModule getExerciseMasterBridge();

    Question getQuestion();

    void getAnswer();

    void playerPause();

    void playerDestroy();
}
