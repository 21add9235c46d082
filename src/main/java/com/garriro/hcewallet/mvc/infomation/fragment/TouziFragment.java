/*
 * Runs an investment screen that shows balances and three description texts fetched from the
 * server. The user steps an amount up or down by 10, and it must be a multiple of 10 before a
 * password dialog opens; the amount and the MD5 of the password are then submitted, and a success
 * response refreshes the figures. RxBus events update the top text view: a DealSymbolEvent carries
 * JSON from which a user name is parsed, and an InvestmentTopEvent sets a fixed string. onResume
 * refetches the info and reconnects the shared SocketClient if it is down. Two OkHttp WebSocket
 * helpers write connection status or received text into the same top view.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.InvestRecordActivity;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.infomation.bean.Inves;
import com.garriro.hcewallet.mvc.infomation.bean.Invets;
import com.garriro.hcewallet.mvc.model.InvestmentInfoBean;
import com.garriro.hcewallet.rxevent.DealSymbolEvent;
import com.garriro.hcewallet.rxevent.InvestmentTopEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.InputPassWordDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TouziFragment extends LazyFragment {
    @BindView(R.id.investment_top)
    TextView investment_top;
    private View view;
    Unbinder unbinder;
    @BindView(R.id.close_yaoyan)
    RelativeLayout closeYaoyan;

    @BindView(R.id.removenum)
    LinearLayout removenum;

    @BindView(R.id.addnum)
    LinearLayout addnum;
    @BindView(R.id.num)
    EditText num;

    @BindView(R.id.radio1)
    RadioButton radio1;

    @BindView(R.id.radio3)
    RadioButton radio3;

    @BindView(R.id.meassage_one)
    TextView meassageOne;
    @BindView(R.id.touzi_jilu)
    LinearLayout touziJilu;


    @BindView(R.id.canuse)
    TextView canuse;
    @BindView(R.id.havedtouzi)
    TextView havedtouzi;

    @BindView(R.id.y_btn)
    Button yBtn;

    /**
     * Three description texts from getData; the radio clicks copy one of them into meassageOne.
     * They stay null until the first response arrives, so a radio tap before then leaves the
     * message empty.
     */
    private String text1, text2, text3;


    /**
     * Static, so it is shared by every instance of this fragment; EchoWebSocketListener.onOpen and
     * getInvestMessage overwrite it with their newest socket.
     */
    private static WebSocket mSocket;

    private InvestmentTopEvent investmentTopList;

    private static SocketClient mSocketClient;

    /**
     * Kept as a field so the asynchronous result in y_question can dismiss the dialog that started
     * the request; each tap on y_btn replaces it.
     */
    private InputPassWordDialog inputPassWordDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_touzi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first; the @BindView fields are null until
        // ButterKnife.bind runs on that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null again, so a callback still pending that
        // touches a view would fail.
        unbinder.unbind();
    }

    @Override
    protected void init() {
        mSocketClient = SocketClient.getInstance();

        // The request goes out through the shared SocketClient; the reply is expected back as the
        // DealSymbolEvent handled below.
        mSocketClient.investmentTop();//请求

        // observeOn(mainThread) lets onNext touch views directly, and bindToLifecycle ends the
        // subscription with the fragment so events stop arriving after teardown.
        RxBus.getInstance().toObservable(DealSymbolEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<DealSymbolEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("12523", "onNext: " + e.toString());
                    }

                    @Override
                    public void onNext(DealSymbolEvent event) {
                        // The anonymous TypeReference keeps the generic type, so the content field
                        // is parsed as InvestmentTopEvent rather than a plain map.
                        BaseModule<InvestmentTopEvent> module = JSON.parseObject(event.getMsg(), new TypeReference<BaseModule<InvestmentTopEvent>>() {
                        });
                        Log.d("12523", "onNext: " + module.getContent().getUserName());
                        investmentTopList = module.getContent();
                        investment_top.setText(investmentTopList.getUserName());
                    }
                });


        getInvestList();
        // radio1 starts checked because getData also shows text1 first, so the selected button and
        // the message agree.
        radio1.setChecked(true);
    }

    @OnClick({R.id.close_yaoyan, R.id.removenum, R.id.addnum, R.id.y_btn, R.id.touzi_jilu, R.id.radio1, R.id.radio2, R.id.radio3})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.touzi_jilu:
                Intent intent = new Intent(getContext(), InvestRecordActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.removenum:
                // Decreases by 10 but never below zero. An empty field becomes 0; 25 gives 15; 10
                // and 7 both give 0, because only values above 10 are reduced.
                if (num.getText().toString().equals("")) {
                    num.setText("0");
                } else {
                    int numint = Integer.parseInt(num.getText().toString());
                    if (numint > 10) {
                        num.setText(numint - 10 + "");
                    } else {
                        num.setText(0 + "");
                    }
                }
                break;
            case R.id.addnum:
                // An empty field becomes 10; otherwise 10 is added, so 25 becomes 35.
                if (num.getText().toString().equals("")) {
                    num.setText("10");
                } else {
                    int addnumx = Integer.parseInt(num.getText().toString()) + 10;
                    num.setText(addnumx + "");
                }
                break;
            case R.id.radio1:
                meassageOne.setText(text1);
                break;
            case R.id.radio2:
                meassageOne.setText(text2);
                break;
            case R.id.radio3:
                meassageOne.setText(text3);
                break;
            case R.id.y_btn:
                // The amount is trimmed and must be non-empty. It must also be divisible by 10: 30
                // passes, and 25 is rejected because 25 % 10 is 5.
                final String amount = num.getText().toString().trim();
                if (amount == null || amount.equals("")) {
                    ToastUtils.showShortToast("请输入投资数量!");
                    return;
                }
                if (Integer.parseInt(amount) % 10 != 0) {
                    ToastUtils.showShortToast("投资金额只能是10的倍数!");
                    return;
                }
                inputPassWordDialog = new InputPassWordDialog(getContext());
                // The left button only closes the dialog. The right button submits and leaves the
                // dialog open; y_question dismisses it only on status 0, so the user can retry
                // after a failure.
                inputPassWordDialog.setOnClickListener(new InputPassWordDialog.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                        inputPassWordDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        String pwd = inputPassWordDialog.getPassWord();
                        y_question(amount, pwd);
                    }
                });
                inputPassWordDialog.show();
        }
    }

    /**
     * Posts the amount with the MD5 hash of the password, never the plain password. The work runs
     * on the io scheduler and the result is delivered on the main thread.
     */
    private void y_question(String amount, String pwd) {
        AccountService service = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        service.getInvets(amount, MD5Util.encode(pwd))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<Invets>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("Invets", "++");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Invets", e.toString());
                        ToastUtils.showShortToast("交易失败");
                    }

                    @Override
                    public void onNext(BaseModule<Invets> ibic) {

                        Invets invets = checkMoudle(ibic);
                        // Status code 0 counts as success: the dialog closes, a success toast
                        // shows, and getData reloads the balances.
                        if (ibic.getStatusCode() == 0) {
                            inputPassWordDialog.dismiss();
                            Toast.makeText(getActivity(), "交易成功", Toast.LENGTH_SHORT).show();
                            getData();
                        }
                        // Runs whether the status was 0 or not, so the server's content text is
                        // shown as a second toast in both cases.
                        String string = invets.getContent();
                        Toast.makeText(getActivity(), string + "", Toast.LENGTH_SHORT).show();
                        Log.i("Invets", string);

                    }
                });
    }

    /**
     * Refreshes the figures. It also subscribes to InvestmentTopEvent; every such event sets the
     * fixed string in the top view, and the event's fields are not read.
     */
    @Override
    protected void loadData() {
        getData();

        RxBus.getInstance().toObservable(InvestmentTopEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Action1<InvestmentTopEvent>() {
                    @Override
                    public void call(InvestmentTopEvent investmentTopEvent) {
                        Log.d("investment_top", "call: ");
                        investment_top.setText("成功");
                    }
                });
    }

    /**
     * Fetches investment info and fills the three radio texts, showing text1 to match the default
     * radio1. The coin amount and available balance go into their views; errors are only logged,
     * so the old values stay on screen.
     */
    private void getData() {
        AccountService service = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        service.getInvestmentInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<InvestmentInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("Invets", "++");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Invets", e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<InvestmentInfoBean> ibic) {
                        text1 = ibic.getContent().getContentInvest();
                        text2 = ibic.getContent().getContentIntegral();
                        text3 = ibic.getContent().getContentUnit();
                        meassageOne.setText(text1);

                        havedtouzi.setText(ibic.getContent().getCoinAmount() + "");
                        canuse.setText(ibic.getContent().getAvailableBalance() + "");
                    }
                });
    }

    /**
     * Fetches the invest list and passes it through checkMoudle; the result is only logged and no
     * view changes.
     */
    private void getInvestList() {
        AccountService service = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        service.getinveslist()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<Inves>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("response1", "+");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("response2", e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<Inves> response) {
                        Inves ibic = checkMoudle(response);
                        Log.i("response3", ibic.getContent().getContentIntegral());
                    }
                });
    }

    /**
     * Refetches on every resume. The shared client is initialised before it connects, and both are
     * skipped while it is already connected.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        if (!SocketClient.getInstance().isConnect()) {
            SocketClient.getInstance().init();
            SocketClient.getInstance().connect();
        }

    }

    /**
     * Opens a WebSocket with 3-second read, write and connect timeouts. Shutting down the
     * dispatcher's executor afterwards lets work already queued finish but stops this client from
     * starting new calls.
     */
    private void start() {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url("http://api.invest-host.example/ws")
                .build();

        EchoWebSocketListener listener = new EchoWebSocketListener();
        client.newWebSocket(request, listener);
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Reports each socket event as a line of text in the top view through output.
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {

            super.onOpen(webSocket, response);
            // Keeps the open socket in the static field so other code can send on it.
            mSocket = webSocket;
            mSocket.send("");
            Log.d("ljcg", "连接成功");
            output("连接成功！");
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {

            super.onMessage(webSocket, bytes);

            // Binary frames are shown as hex because they may not be valid text.
            output("receive bytes:" + bytes.hex());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            output("receive text:" + text);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            output("closed:" + reason);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {

            super.onClosing(webSocket, code, reason);
            output("closing:" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            output("failure1:" + t.getMessage());

        }
    }

    /**
     * WebSocket callbacks arrive on OkHttp threads, so the text is posted to the UI thread before
     * setText. This needs the fragment to be attached to an activity.
     */
    private void output(final String s) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                investment_top.setText(s);
            }
        });
    }

    /**
     * Connects to the market invest-detail socket and sends one message when it opens. Each text
     * frame is shown in the top view on the UI thread; the write executor is shut down when the
     * socket closes.
     */
    private void getInvestMessage() {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        final String url = "ws://api.invest-host.example/ws/market/invest-detail-current-list/";

        Request request = new Request.Builder().url(url).build();
        WebSocketListener listener = new WebSocketListener() {
            // A single-thread executor keeps sends off the callback thread and runs them in
            // submission order.
            ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
            WebSocket webSocket = null;

            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                this.webSocket = webSocket;
                writeExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //连接成功后发送消息，
                        webSocket.send("连接成功后，第一次发送信息");
                    }
                });


            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                Message msg = Message.obtain();
                msg.obj = text;
                Log.d("text", "onMessage: " + text);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        investment_top.setText(text);
                    }
                });
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                writeExecutor.shutdown();
            }
        };

        // newWebSocket returns at once while the connection opens asynchronously, so mSocket holds
        // the socket before onOpen has fired.
        mSocket = client.newWebSocket(request, listener);//新建一个链接，由 mSocket 持有
    }
}
