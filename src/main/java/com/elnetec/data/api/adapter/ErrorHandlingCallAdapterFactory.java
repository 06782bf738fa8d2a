/*
 * Wraps Retrofit's RxJava 3 call adapters so that an error from a Completable, Single or
 * Observable API call reaches subscribers as a RetrofitException. get() asks the wrapped
 * RxJava3CallAdapterFactory for an adapter and wraps any adapter it returns. adapt() lets that
 * adapter build the reactive type, then adds an error-resume step that sorts each failure into an
 * HTTP, network or unexpected RetrofitException. Any other reactive type the wrapped factory
 * produces makes adapt() throw.
 */
package com.elnetec.data.api.adapter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

/**
 * Handles errors occurring during API calls.
 * It will wrap the default handler and transform exceptions into {@link RetrofitException}
 * type objects.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory
{
    private final RxJava3CallAdapterFactory delegateFactory;
    /**
     * The constructor is private, so create() is the only way to get an instance, and each
     * instance owns its own wrapped RxJava3CallAdapterFactory.
     */
    private ErrorHandlingCallAdapterFactory()
    {
        this.delegateFactory = RxJava3CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create()
    {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit)
    {
        // The wrapped factory has no adapter for non-Rx return types: those are left to the next
        // factory, and the rest fail in adapt() below.
        CallAdapter<?, ?> delegate = delegateFactory.get(returnType, annotations, retrofit);
        return delegate == null ? null : new ErrorHandlingCallAdapter(retrofit, delegate);
    }

    private static class ErrorHandlingCallAdapter implements CallAdapter
    {
        private final CallAdapter delegate;
        private final Retrofit retrofit;

        ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter delegate)
        {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * The checks run in order: an HttpException keeps its Response and the request URL from
         * the raw response, any IOException counts as a network failure, and anything else becomes
         * an unexpected error. The URL of the original call is logged first, but only when the
         * check on the first line passes.
         */
        private RetrofitException toRetrofitException(Call call, Throwable throwable) {
            if (com.microsoft.clarity.r9.c.Companion.isNetworkLogsOn()) {
                timber.log.Timber.i(call.request().url().toString());
            }

            if (throwable instanceof HttpException) {
                Response response = ((HttpException)throwable).response();
                String url = response.raw().request().url().toString();
                return RetrofitException.FACTORY.httpError(url, response, retrofit);
            } else if (throwable instanceof IOException) {
                return RetrofitException.FACTORY.networkError((IOException)throwable);
            } else {
                return RetrofitException.FACTORY.unexpectedError(throwable);
            }
        }

        private CompletableSource toCompletable(Call call, Throwable throwable) {
            return Completable.error(this.toRetrofitException(call, throwable));
        }

        /**
         * The parameter is typed Object because the raw Single hands its error to the lambda as
         * Object, so it is cast back to Throwable here.
         */
        private Object toSingle(Call call, Object throwable) {
            return Single.error(this.toRetrofitException(call, (Throwable)throwable));
        }

        private ObservableSource toObservable(Call call, Throwable throwable) {
            return Observable.error(this.toRetrofitException(call, throwable));
        }

        @Override
        public Type responseType() {
            return this.delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {
            // The wrapped adapter builds the reactive type first; only the outer error path
            // changes, so success values pass through untouched.
            Object adapted = this.delegate.adapt(call);
            if (adapted instanceof Completable) {
                return ((Completable)adapted).onErrorResumeNext((error) -> {
                    return this.toCompletable(call, error);
                });
            } else if (adapted instanceof Single) {
                return ((Single)adapted).onErrorResumeNext((error) -> {
                    return this.toSingle(call, error);
                });
            } else if (adapted instanceof Observable) {
                return ((Observable) adapted).onErrorResumeNext((Function<Throwable, ObservableSource>) ((error) -> {
                    return this.toObservable(call, error);
                }));
            } else {
                // Any return type other than the three handled types fails here, at the moment the
                // service method is called, not when Retrofit is built.
                throw new RuntimeException("Observable Type not supported");
            }
        }
    }
}
