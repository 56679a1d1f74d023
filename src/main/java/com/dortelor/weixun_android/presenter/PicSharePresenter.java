/*
 * Uploads a shared picture with a nickname and remark as multipart parts, and loads the current
 * user's shared-picture list. Both results go to the PicShareView. The list call takes its user id
 * from preferences under userId, which defaults to an empty string.
 */
package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.PicShareListBean;
import com.dortelor.weixun_android.Entity.UploadPicBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.PicShareView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PicSharePresenter extends BasePresenter<PicShareView> {
    public PicSharePresenter(PicShareView mView) {
        super(mView);
    }

    public void uploadPic(File file, String nickName, String remark) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        // The builder only produces the parts. The MIXED type set on it is not passed on, because
        // only parts() reaches the API.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.MIXED);
        //添加参数
        builder.addFormDataPart("nickName", nickName);
        builder.addFormDataPart("remark", remark);
        // The file part uses the file's own name as its filename.
        builder.addFormDataPart("file", file.getName(), requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(mApiService.uploadSharePic(SPUtils.getAccToken(), parts), new Observer<UploadPicBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadPicBean bean) {
                try {
                    // Only code 1 passes data to uploadPicSuc; otherwise the server's msg is shown
                    // and the view is not told.
                    if (bean.code == 1) {
                        mView.uploadPicSuc(bean.data);
                    } else {
                        UIUtils.showToast(bean.msg);
                    }
                } catch (Exception e) {
                    // An exception thrown by the view callback, or a null reply, only shows a
                    // toast here; onErrorData is not called.
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onErrorData takes a string; an empty one is passed, and the message is shown by
                // the toast instead.
                mView.onErrorData("");
                e.printStackTrace();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getPicShareList() {

        addSubscription(mApiService.getPicShareList(SPUtils.getAccToken(), SPUtils.getStringData("userId", "")), new Observer<PicShareListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PicShareListBean bean) {
                // The list reaches the view with no code check and no try block.
                mView.getPicShareListSuc(bean.data);
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorData("");
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
