package com.nd.sdp.courseware.exercisemaster.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterListener;
import com.nd.sdp.courseware.exercisemaster.inf.IExerciseMasterPresenter;
import com.nd.sdp.courseware.exercisemaster.model.Config;
import com.nd.sdp.courseware.exercisemaster.model.Question;
import com.nd.smartcan.frame.js.IJsModule;
import com.nd.smartcan.webview.outerInterface.IWebView;

import org.json.JSONObject;

/**
 * Loads the player page and drives it through its script's ExerciseMaster object: it hands it the
 * question and config, asks it for the answer (which comes back through the bridge's answer()),
 * pauses it and tears it down.
 */
public class ExerciseMasterPresenter implements IExerciseMasterPresenter {
    public static final String BRIDGE_NAME = "ExerciseMasterBridge";
    private final IWebView mWebView;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private IExerciseMasterListener mListener;
    private Question mQuestion;
    /** Whether the page has said that its player is ready; until then a question waits here. */
    private boolean mReady;
    private String mPendingQuestion;

    public ExerciseMasterPresenter(Activity activity, IWebView webView, String pageUrl) {
        mWebView = webView;
        mWebView.loadUrl(pageUrl);
    }

    @Override
    public void setExerciseMasterListener(IExerciseMasterListener listener) {
        mListener = listener;
    }

    @Override
    public void loadQuestion(Question question, Config config) {
        mQuestion = question;
        String script = "loadQuestion(" + JSONObject.quote(question.getData()) + ", "
                + JSONObject.quote(config == null ? "{}" : config.getData()) + ")";
        if (mReady) {
            call(script);
        } else {
            mPendingQuestion = script;
        }
    }

    @Override
    public IJsModule getExerciseMasterBridge() {
        return mBridge;
    }

    @Override
    public Question getQuestion() {
        return mQuestion;
    }

    @Override
    public void getAnswer() {
        call("getAnswer()");
    }

    @Override
    public void playerPause() {
        call("pause()");
    }

    @Override
    public void playerDestroy() {
        call("destroy()");
        mListener = null;
    }

    private void call(String script) {
        mWebView.loadUrl("javascript:window.ExerciseMaster && ExerciseMaster." + script);
    }

    private final Bridge mBridge = new Bridge();

    /** What the page's script calls. */
    public class Bridge implements IJsModule {
        @Override
        public String getEntryName() {
            return BRIDGE_NAME;
        }

        /** The page's player is ready: the question given before is handed to it now. */
        @JavascriptInterface
        public void ready() {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    mReady = true;
                    if (mPendingQuestion != null) {
                        call(mPendingQuestion);
                        mPendingQuestion = null;
                    }
                }
            });
        }

        @JavascriptInterface
        public void answer(final String answerJson) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onAnswer(answerJson);
                    }
                }
            });
        }
    }
}
