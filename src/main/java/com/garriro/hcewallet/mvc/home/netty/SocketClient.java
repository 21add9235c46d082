package com.garriro.hcewallet.mvc.home.netty;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.rxevent.DealSymbolEvent;
import com.garriro.hcewallet.rxevent.HomeStatusListEvent;
import com.garriro.hcewallet.rxevent.KLineSymbolEvent;
import com.garriro.hcewallet.rxevent.QuoteSymbolEvent;
import com.garriro.hcewallet.rxevent.SummaryEvent;
import com.garriro.hcewallet.rxevent.TradeListEvent;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketClient {
    private static SocketClient mSocketClient;
    private WebSocket mWs;
    private String phone  = "1";

    private boolean bConnect = false;

    private boolean bClosed = false;

    private SocketClient() {
        init();
    }

    public static SocketClient getInstance() {
        if (mSocketClient == null) {
            synchronized (SocketClient.class) {
                if (mSocketClient == null) {
                    mSocketClient = new SocketClient();
                }
            }
        }
        return mSocketClient;
    }


    public void init() {
        bClosed = false;
        SPUtils trading_market = new SPUtils("trading_market", 0);
        String login_phone = trading_market.getString("login_phone");
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .build();
        if (!TextUtils.isEmpty(login_phone)){
            phone = login_phone;
        }
        String url= App.WEB_HOST+"market/";
        Request request = new Request.Builder()
                .url(url ).build();
        mWs = mOkHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);

                Log.i("SocketClient", "onMessage onOpen " + response);

            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                bConnect = true;
                Log.i("SocketClient", "onMessage content: " + text);

                String result = "";
                if (text.length() > "a[\"MESSAGE\\ndestination:/ws/market/".length()) {
                    result = text.substring("a[\"MESSAGE\\ndestination:/ws/market/".length());
                    String content = "";
                    if (result.contains("{")) {
                        content = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1).replace("\\", "");
                        Log.i("SocketClient", "onMessage content=" + content);
                    } else {
                        Log.i("SocketClient", "onMessage text=" + text);
                    }

                    if (result.startsWith("invest-detail-current-list")) {
                        Log.d("InvestmentTopEvent", "onMessage: " + content);
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new DealSymbolEvent(content));
                        }
                    }else if (result.startsWith("summary")) {
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new SummaryEvent(content));
                        }
                    } else if (result.startsWith("deal/symbol")) {
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new DealSymbolEvent(content));
                        }
                    } else if (result.startsWith("quote/symbol")) {
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new QuoteSymbolEvent(content));
                        }
                    } else if (result.startsWith("candle_stick/symbol") || result.startsWith("line_stick/symbol")) {
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new KLineSymbolEvent(content));
                        }
                    } else if (result.startsWith("open-trade-list")) {
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new TradeListEvent(content));
                        }
                    } else if (result.startsWith("stats-list")) {
                        if (!TextUtils.isEmpty(content)) {
                            RxBus.getInstance().post(new HomeStatusListEvent("[" + content + "]"));
                        }
                    }
                }

            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.i("SocketClient", "onMessage onClosing");
                bConnect = false;
                reconnect(webSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.i("SocketClient", "onMessage onClosed");
                bConnect = false;
                reconnect(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Log.i("SocketClient", "onMessage onFailure");
                bConnect = false;
                reconnect(webSocket);
            }
        });

    }

    // Waits 3 s on the main thread before opening a new socket, so a refused connection does not
    // loop at once.
    private void reconnect(final WebSocket webSocket) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webSocket != mWs || bClosed) {
                    return;
                }
                init();
                connect();
            }
        }, 3000);
    }

    public void connect(){
        Log.i("SocketClient", "onMessage openTradeList connect: CONNECT");
        mWs.send("[\"CONNECT\\naccept-version:1.1,1.0\\nheart-beat:10000,10000\\n\\n\\u0000\"]");
    }

    public boolean isConnect(){
        return bConnect;
    }
    //市场的指数、市场涨跌等数据
    public void summaryMarket() {
        Log.i("SocketClient", "onMessage summaryMarket");
        mWs.send("[\"SUBSCRIBE\\nid:sub-0\\ndestination:/market/summary/market\\n\\n\\u0000\"]");
    }

    public void closeSummaryMarket() {
        Log.i("SocketClient", "onMessage closeSummaryMarket");
        mWs.send("[\"UNSUBSCRIBE\\nid:sub-0\\ndestination:/market/summary/market\\n\\n\\u0000\"]");
    }

    //最新成交
    public void dealSymbol(String str) {
        Log.i("SocketClient", "onMessage dealSymbol");
        mWs.send("[\"SUBSCRIBE\\nid:sub-1\\ndestination:/market/deal/symbol/" + str + "\\n\\n\\u0000\"]");
    }

    public void closeDealSymbol(String str) {
        Log.i("SocketClient", "onMessage closeDealSymbol");
        mWs.send("[\"UNSUBSCRIBE\\nid:sub-1\\ndestination:/market/deal/symbol/" + str + "\\n\\n\\u0000\"]");
    }

    //K线图
    public void candleStick(String str, String str2, String str3) {
        Log.i("SocketClient", "onMessage candleStick");
        mWs.send("[\"SUBSCRIBE\\nid:sub-1\\ndestination:/market/candle_stick/symbol/" + str + "?periodUnit=" + str2 + "&periodValue=" + str3 + "\\n\\n\\u0000\"]");
    }

    public void closeCandleStick(String str, String str2, String str3) {
        Log.i("SocketClient", "onMessage closeCandleStick");
        mWs.send("[\"UNSUBSCRIBE\\nid:sub-1\\ndestination:/market/candle_stick/symbol/" + str + "?periodUnit=" + str2 + "&periodValue=" + str3 + "\\n\\n\\u0000\"]");
    }

    //折现图
    public void lineStick(String str) {
        Log.i("SocketClient", "onMessage lineStick");
        mWs.send("[\"SUBSCRIBE\\nid:sub-1\\ndestination:/market/line_stick/symbol/" + str + "\\n\\n\\u0000\"]");
    }

    public void closeLineStick(String str) {
        Log.i("SocketClient", "onMessage closeLineStick");
        mWs.send("[\"UNSUBSCRIBE\\nid:sub-1\\ndestination:/market/line_stick/symbol/" + str + "\\n\\n\\u0000\"]");
    }

    //获取市场行情(K线页面)
    public void quoteSymbol(String str) {
        Log.i("SocketClient", "onMessage quoteSymbol"+str);
        mWs.send("[\"SUBSCRIBE\\nid:sub-1\\ndestination:/market/quote/symbol/" + str + "?tradeType=ALL\\n\\n\\u0000\"]");
    }

    public void closeQuoteSymbol(String str) {
        Log.i("SocketClient", "onMessage closeQuoteSymbol");
        mWs.send("[\"UNSUBSCRIBE\\nid:sub-1\\ndestination:/market/quote/symbol/" + str + "?tradeType=ALL\\n\\n\\u0000\"]");
    }


    public void close() {
        bClosed = true;
        mWs.cancel();
        Log.i("SocketClient", "onMessage close");
    }

    public void openTradeList(String coinName, String settlementCurrency) {
        Log.i("SocketClient", "onMessage openTradeList");
        mWs.send("[\"SUBSCRIBE\\n" +
                "id:sub-0\\n" +
                "destination:/ws/market/open-trade-list?" +
                "coinName=" + coinName +
                "&settlementCurrency=" + settlementCurrency +
                "\\n\\n\\u0000\"]");
    }

    public void closeOpenTradeList(String coinName, String settlementCurrency) {
        Log.i("SocketClient", "onMessage closeOpenTradeList");
        mWs.send("[\"UNSUBSCRIBE\\n" +
                "id:sub-0\\n" +
                "destination:/ws/market/open-trade-list?" +
                "coinName=" + coinName +
                "&settlementCurrency=" + settlementCurrency +
                "\\n\\n\\u0000\"]");
    }

    public void openStatusList(String settlementCurrency) {
        Log.i("SocketClient", "onMessage openStatusList");
        mWs.send("[\"SUBSCRIBE\\n" +
                "id:sub-0\\n" +
                "destination:/ws/market/getMarketList?" +
                "settlementCurrency=" + settlementCurrency +
                "\\n\\n\\u0000\"]");
    }

    public void closeStatusList() {
        Log.i("SocketClient", "onMessage closeStatusList");
        mWs.send("[\"UNSUBSCRIBE\\n" +
                "id:sub-0\\n" +
                "destination:/ws/market/stats-list" +
                "\\n\\n\\u0000\"]");
    }


    public void investmentTop() {
        Log.i("SocketClient", "onMessage investmentTop");
        mWs.send("[\"SUBSCRIBE\\n" +
                "id:sub-0\\n" +
                "destination:/ws/market/invest-detail-current-list" +
                "\\n\\n\\u0000\"]");
    }
}
