package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.UploadPicBean;
import com.dortelor.weixun_android.Entity.UserInfoBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.UserInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a new avatar and saves the nickname and avatar URL.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView mView) {
        super(mView);
    }

    public void uploadPic(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        addSubscription(mApiService.uploadPic(SPUtils.getAccToken(), part), new Observer<UploadPicBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadPicBean bean) {
                mView.uploadPicSuc(bean.data);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorData();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void putUserInfo(String userName, String picUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("picUrl", picUrl);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.GsonString(map));
        addSubscription(mApiService.putUserInfo(SPUtils.getAccToken(), body), new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean bean) {
                mView.updateSuc(bean.data);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorData();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
