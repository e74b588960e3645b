/*
 * Lets a host give an embedded exercise player a question and its display config, ask for the
 * current answer, reach the player's web view, and pause or destroy it.
 */
package com.nd.sdp.courseware.exercisemaster.inf;

import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.Question;
import com.nd.smartcan.webview.outerInterface.IWebView;

/**
 * An exercise player page embedded in a view group.
 */
public interface IExerciseMasterContainer {
    void setExerciseMasterListener(IExerciseMasterListener listener);

    void loadQuestion(Question question, Config config);

    Question getQuestion();

    void getCurrentAnswerData();

    IWebView getWebView();

    void pause();

    void destroy();
}
