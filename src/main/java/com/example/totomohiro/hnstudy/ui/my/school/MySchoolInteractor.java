/*
 * Posts an empty JSON body to the school-list endpoint and reports the result through
 * OnMySchoolListener. A response counts as success only when its code is 1000. Any other code goes
 * to onError, as does the callback's own onError and a failed request.
 */
package com.example.totomohiro.hnstudy.ui.my.school;

import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONObject;

public class MySchoolInteractor {
	public void getData(final OnMySchoolListener onMySchoolListener) {
		JSONObject jsn = new JSONObject();
		HttpFactory.createOK().postJson2000("https://service.study-portal.example/haip-biz/school/list", jsn, new NetWorkCallBack<MySchoolBean>() {
			@Override
			public void onSuccess(MySchoolBean bean) {
				if (bean.getCode() == 1000) {
					onMySchoolListener.onSuccess(bean);
				} else {
					onMySchoolListener.onError(bean.getCode(), bean.getMessage());
				}
			}

			@Override
			public void onError(int code, String msg) {
				onMySchoolListener.onError(code, msg);
			}

			@Override
			public void onFail(String msg) {
				// A failed request carries no status, so 500 is passed as the code along with the
				// message.
				onMySchoolListener.onError(500, msg);
			}
		});
	}

	interface OnMySchoolListener {
		void onSuccess(MySchoolBean bean);

		void onError(int code, String msg);
	}
}
