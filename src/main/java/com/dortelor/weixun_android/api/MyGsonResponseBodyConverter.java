/*
 * A Retrofit converter that reads the reply text once and checks the envelope's code before
 * decoding. Code 1 passes, and the same text is then decoded into the declared type by the given
 * TypeAdapter. 401 throws TokenInvalidException, and any other code throws DataResultException.
 */
package com.dortelor.weixun_android.api;

import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.dortelor.weixun_android.api.Token.TokenInvalidException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private TypeAdapter<T> adapter;
    private Type type;

    private static final int SUCCESS = 1;
    private static final int FAILUE = 0;
    //token失效
    private static final int TOKEN_EXPIRED = 401;

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        Log.e("sssss", response);
        try {
            BaseBean status;
            status = this.gson.fromJson(response, BaseBean.class);
            // For example, {"code":0,"msg":"x"} falls to default and throws
            // DataResultException("x", 0).
            switch (status.code) {
                case SUCCESS:
                    break;
                case TOKEN_EXPIRED:
                    throw new TokenInvalidException();
                default:
                    NormalResponseBean request = this.gson.fromJson(response, NormalResponseBean.class);
                    Log.e("sssss", request.toString());
                    throw new DataResultException(request.msg, request.code);
            }


            value.contentType();
            Charset charset = Charset.forName("UTF-8");
            // value.string() has already consumed the body stream, so the adapter reads from a new
            // reader built over the saved text.
            ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes());
            InputStreamReader reader = new InputStreamReader(bais, charset);
            JsonReader jsonReader = this.gson.newJsonReader(reader);
            return adapter.read(jsonReader);
        } finally {
            // Closes the body whether decoding returned or threw.
            value.close();
        }
    }

}
