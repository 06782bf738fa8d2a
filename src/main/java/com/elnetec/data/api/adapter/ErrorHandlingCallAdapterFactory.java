package com.elnetec.data.api.adapter;

import com.microsoft.clarity.ir.f;
import com.microsoft.clarity.ir.p;
import com.microsoft.clarity.ir.s;
import com.microsoft.clarity.ir.v;
import com.microsoft.clarity.pr.i;
import com.microsoft.clarity.px.b;
import com.microsoft.clarity.px.c;
import com.microsoft.clarity.px.d0;
import com.microsoft.clarity.px.e0;
import com.microsoft.clarity.qx.g;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

/**
 * Handles errors occurring during API calls.
 * It will wrap the default handler and transform exceptions into {@link RetrofitException}
 * type objects.
 */
public class ErrorHandlingCallAdapterFactory extends c.a
{
    /**
     * The wrapped factory does the real adaptation; this class only rewrites the errors that come
     * out of it.
     */
    private final g delegateFactory;
    /**
     * Private, so create() is the only way to get an instance.
     */
    private ErrorHandlingCallAdapterFactory()
    {
        this.delegateFactory = g.d();
    }

    public static c.a create()
    {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override public c a(Type returnType, Annotation[] annotations, e0 retrofit)
    {
        // The wrapped factory resolves every return type first, so unsupported types are rejected
        // there or in b() below, never here.
        return new ErrorHandlingCallAdapter(retrofit, delegateFactory.a(returnType, annotations, retrofit));
    }

    private static class ErrorHandlingCallAdapter implements c
    {
        private final c delegate;
        private final e0 retrofit;

        ErrorHandlingCallAdapter(e0 retrofit, c delegate)
        {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        private RetrofitException toRetrofitException(b call, Throwable throwable) {
            // Runs before classification, so it sees every failed call whatever the exception
            // type.
            if (com.microsoft.clarity.r9.c.a.v()) {
                com.microsoft.clarity.tx.a.b(call.b().k().toString());
            }

            // HttpException is a RuntimeException and not an IOException, so these two checks
            // cannot overlap. The catch-all branch must stay last.
            if (throwable instanceof HttpException) {
                d0 response = ((HttpException)throwable).response();
                String url = response.h().O0().k().toString();
                return RetrofitException.FACTORY.httpError(url, response, retrofit);
            } else if (throwable instanceof IOException) {
                return RetrofitException.FACTORY.networkError((IOException)throwable);
            } else {
                return RetrofitException.FACTORY.unexpectedError(throwable);
            }
        }

        private f toCompletable(b call, Throwable throwable) {
            return com.microsoft.clarity.ir.b.s(this.toRetrofitException(call, throwable));
        }

        /**
         * Takes Object because the lambda that calls it is untyped. The cast assumes every error
         * value is a Throwable.
         */
        private Object toSingle(b call, Object throwable) {
            return v.w(this.toRetrofitException(call, (Throwable)throwable));
        }

        private s toObservable(b call, Throwable throwable) {
            return p.B(this.toRetrofitException(call, throwable));
        }

        @Override
        public Type a() {
            return this.delegate.a();
        }

        @Override
        public Object b(b call) {
            Object o = this.delegate.b(call);
            if (o instanceof com.microsoft.clarity.ir.b) {
                // Each error is replaced by a failing source of the same kind, so subscribers only
                // ever receive a RetrofitException.
                return ((com.microsoft.clarity.ir.b)o).x((o1) -> {
                    return this.toCompletable(call, o1);
                });
            } else if (o instanceof v) {
                return ((v)o).I((o1) -> {
                    return this.toSingle(call, o1);
                });
            } else if (o instanceof p) {
                return ((p) o).W((i<Throwable, s>) ((o1) -> {
                    return this.toObservable(call, o1);
                }));
            } else {
                // Only the three handled result types are supported. Any other type fails as soon
                // as a call is adapted, before a request is made.
                throw new RuntimeException("Observable Type not supported");
            }
        }
    }
}
