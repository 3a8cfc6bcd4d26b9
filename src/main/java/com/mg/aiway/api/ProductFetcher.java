/*
 * Loads the list of purchasable products by starting a 1041 request through ApiClient on a new
 * thread. The reply is parsed by Gson into Data, and its product list is handed to
 * ProductCallback.onProductsLoaded. Request failures, and exceptions thrown while starting the
 * request, go to onFailed.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.manager.bean.ChargeInfo;
import com.mg.aiway.network.bean.Data;

import java.util.List;

public class ProductFetcher {
    Context context;
    public ProductFetcher(Context context){
        this.context = context;
    }
    public interface ProductCallback {
        void onProductsLoaded(List<ChargeInfo> list);
        void onFailed(String msg);
    }
    public void fetchProducts(final ProductCallback callback) {
        // Each call starts a new thread that only issues the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.request(context, "1041", "", new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Data data = new Gson().fromJson(result, Data.class);
                            // Gson leaves fields missing from the reply as null, so the list
                            // passed on can be null when the reply has no product entry.
                            List<ChargeInfo> list = data.product;
                            callback.onProductsLoaded(list);
                        }

                        @Override
                        public void onFailed(String errorMsg) {
                            callback.onFailed(errorMsg);
                        }
                    });
                } catch (Exception e) {
                    // Exceptions while starting the request are reported with the network_error
                    // string resource.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
