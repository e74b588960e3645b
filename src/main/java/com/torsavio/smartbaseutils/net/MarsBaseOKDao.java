/*
 * Base data-access class that sends HTTP requests with OkHttp and turns the JSON reply into the
 * response type given as the first generic argument of the subclass. get and post build a request
 * for getResourceUri and pass it to executeRequest. executeRequest builds one client from
 * getClientConfig on first use, adds the headers from constructHeadList, runs the call
 * synchronously, and parses the body through readFromInputStream and getTargetClass. getObservable
 * wraps the abstract doNet in an Rx stream, and getObservableByPolling repeats that stream on a
 * timer.
 */
package com.torsavio.smartbaseutils.net;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.torsavio.smartbaseutils.net.bean.MarsNetEntity;
import com.torsavio.smartbaseutils.net.okhttp.OkHttpClientMaker;
import com.torsavio.smartbaseutils.net.okhttp.config.ClientConfig;
import com.torsavio.smartbaseutils.net.okhttp.config.DefaultClientConfig;
import com.torsavio.smartbaseutils.utils.JackJsonParser;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.Header;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 数据保存交互过度层
 *
 * <p/>
 * 如果想使用rx形式，可调用<code>getObservable()</code>和<code>getObservableByPolling()</code>
 */
public abstract class MarsBaseOKDao<Resp extends MarsNetEntity, Req> {
    private final String TAG = "MarsBaseOKDao";
    /**
     * Created on the first executeRequest and then reused, so getClientConfig only matters at that
     * moment.
     */
    private OkHttpClient okHttpClient;
    /**
     * Shared by post, which serializes the request, and executeRequest, which parses the reply.
     */
    private JackJsonParser parser = new JackJsonParser();

    protected abstract String getResourceUri();

    /**
     * Run by getObservable on an io thread; any exception it throws reaches the subscriber's
     * onError.
     */
    protected abstract Resp doNet(Req param) throws DaoException;

    /**
     * 定时轮询
     */
    public Observable<Resp> getObservableByPolling(final int initialDelay, final Req param) {
        // The same value serves as both the first delay and the period, in milliseconds. With
        // 5000, ticks come at 5 s, 10 s, and so on, and each tick starts a new getObservable.
        // flatMap merges these, so a slow call can overlap the next tick, and an error that
        // reaches it ends the whole polling stream.
        return Observable.interval(initialDelay, TimeUnit.MILLISECONDS)
            .flatMap(new Func1<Long, Observable<Resp>>() {
                @Override
                public Observable<Resp> call(Long aLong) {
                    return getObservable(param);
                }
            });
    }

    public Observable<Resp> getObservable(final Req param) {
        // subscribeOn makes doNet run on an io thread, and observeOn delivers results and errors
        // on the Android main thread.
        return Observable.create(new Observable.OnSubscribe<Resp>() {
            @Override
            public void call(Subscriber<? super Resp> subscriber) {
                try {
                    Resp t = doNet(param);
                    subscriber.onNext(t);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        })
            .retry(new Retry(3))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hook called once per request; the default empty list adds no headers.
     */
    public List<Header> constructHeadList() {
        return new ArrayList<Header>(0);
    }

    /**
     * Read only when the shared client is first built.
     */
    public ClientConfig getClientConfig() {
        return new DefaultClientConfig();
    }


    /*-------------------------------HTTP REQUEST CALLS---------------------------------------*/
    private Resp executeRequest(Request.Builder requestBuild) throws DaoException {

        if (okHttpClient == null) {
            okHttpClient = OkHttpClientMaker.newInstance(getClientConfig());
        }

        // addHeader appends, so a name the request already has is sent twice rather than replaced.
        for (Header h : constructHeadList()) {
            requestBuild.addHeader(h.getName(), h.getValue());
        }

        Response response = null;
        try {
            Call call = okHttpClient.newCall(requestBuild.build());
            // Blocks the calling thread until the reply arrives.
            response = call.execute();

            // Any non-2xx status releases the response and becomes a DaoException carrying that
            // status code, with a fallback message when the server sends none.
            if (!response.isSuccessful()) {
                response.close();
                throw new DaoException(response.code(), !TextUtils.isEmpty(response.message()) ? response.message() : "请求失败");
            }

            // The whole body is read into a string before being parsed into getTargetClass.
            return parser.parseObject(readFromInputStream(response), getTargetClass());
        } catch (IOException e) {
            // Connection and read failures become code 9999 with the IOException's message.
            throw new DaoException(9999, e.getMessage());
        }

    }

    public Resp get() throws DaoException {
        Request.Builder requestBuild = new Request.Builder().url(getResourceUri());
        return executeRequest(requestBuild);
    }

    public Resp post(Object jsonVal) throws DaoException {
        String jsonContent = null;
        try {
            // A serialization failure is only printed, and jsonContent stays null.
            jsonContent = parser.parseJson(jsonVal);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonContent);
        Request.Builder requestBuild = new Request.Builder().url(getResourceUri()).post(requestBody);
        return executeRequest(requestBuild);
    }

    /*-------------------------------工具方法---------------------------------------*/

    protected Class<Resp> getTargetClass() {
        // Walks up from the runtime class to the nearest parameterized superclass and takes its
        // first type argument. For FooImpl extends FooDao extends MarsBaseOKDao<FooResp, FooReq>,
        // the loop moves from FooImpl to FooDao and returns FooResp. This holds only if that
        // nearest parameterized superclass lists the response type first.
        Class<?> cls = getClass();
        Type t = cls.getGenericSuperclass();
        while (t instanceof Class) {
            cls = cls.getSuperclass();
            t = cls.getGenericSuperclass();
            if (cls == Object.class) {
                break;
            }
        }
        return (Class<Resp>) ((ParameterizedType) t).getActualTypeArguments()[0];
    }


    /**
     * 从{@link Response} 中读取响应内容
     *
     * @param resp 响应
     */
    public String readFromInputStream(Response resp) {
        InputStream is = null;
        StringBuilder builder = new StringBuilder();
        is = resp.body().byteStream();
        // No charset is given, so the platform default decodes the bytes.
        BufferedReader bufferReader = new BufferedReader(new InputStreamReader(is));
        String s = null;
        try {
            // readLine drops line breaks, so the lines are joined with no separator.
            while ((s = bufferReader.readLine()) != null) {
                builder.append(s);
            }
        } catch (IOException e) {
            // A read failure is only logged, and whatever was read so far is returned.
            LogHandler.w(TAG, "String readFromInputStream(HttpResponse resp) IOException" + e.getMessage());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                LogHandler.d(TAG, "String readFromInputStream(HttpResponse resp) close IOException 不影响功能" + e.getMessage());
            }
        }
        return builder.toString();
    }

}
