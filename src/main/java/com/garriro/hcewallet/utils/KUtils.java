/*
 * Computes stock-chart indicators over candlestick data one candle at a time. Each method takes
 * the index n of the newest candle, does nothing until n reaches its warm-up length, and then
 * appends one point with x = n to the caller's chart lists. MACD and KDJ carry their running
 * averages from call to call through caller lists or arguments. KDJ, WR and CCI read high and low
 * values from caller-filled lists and remove the oldest entry after each point, so those lists
 * work as a sliding window and candles must be visited in ascending order.
 */
package com.garriro.hcewallet.utils;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.garriro.hcewallet.mvc.model.CandleStickData;

import java.util.ArrayList;
import java.util.List;

public class KUtils {

  /**
   * 布林指标
   */
  public static void boll(int n, List<CandleStickData> candleStickData,
      ArrayList<Entry> line1, ArrayList<Entry> line2, ArrayList<Entry> line3) {
    // The window is the 20 candles begin = n - 19 through n, so n = 19 covers candles 0 to 19. The
    // bands are mean ± 2σ around the mean close.
    if (n >= 19) {
      int begin = n + 1 - 20;
      float ma = getSum(begin, n, candleStickData) / 20;
      float md = getMdValue(begin, n, ma, candleStickData);
      line1.add(new Entry(n, ma + 2 * md));
      line2.add(new Entry(n, ma));
      line3.add(new Entry(n, ma - 2 * md));
    }
  }

  /**
   * VR指标
   */
  public static void vr(int n, List<CandleStickData> candleStickData, ArrayList<Entry> line1) {
    if (n >= 25) {
      // VR uses the 26 candles from n - 25 to n, first at n = 25.
      float vr = getVrData(n + 1 - 26, n, candleStickData);
      line1.add(new Entry(n, vr));
    }
  }

  /**
   * MACD指标
   */
  public static void macd(int n, List<CandleStickData> candleStickData, ArrayList<Float> l1,
      ArrayList<Float> l2, ArrayList<Entry> line1, ArrayList<Entry> line2,
      ArrayList<BarEntry> bar) {
    // The EMAs use periods of 12 and 26 and DEA a period of 9. At n = 25 with close 10, both EMAs
    // are seeded to 10 and DEA to 0. At n = 26 with close 13: EMA = 2 + 8.46 = 10.46, EMA2 =
    // 10.22, DIFF = 0.239, DEA = 0.048, bar = 2 × 0.191 = 0.383.
    if (n >= 25) {
      // 计算EMA   EMA(i)=2/13*CLOSE(i)+11/13*EMAi-1
      // EMA2(i)=2/27*CLOSE(i)+25/27*EMAi-1
      float ema_i = 0;
      float ema2_i = 0;
      // Previous values come from the tails of l1 and l2; at n = 25 they are overwritten by the
      // seed.
      if (l1 != null && l1.size() > 0 && l2 != null && l2.size() > 0) {
        ema_i = l1.get(l1.size() - 1);
        ema2_i = l2.get(l2.size() - 1);
      }
      if (n == 25) {
        ema_i = candleStickData.get(n).getClose();
        ema2_i = ema_i;
      } else {
        ema_i = candleStickData.get(n).getClose() * 2 / 13 + ema_i * 11 / 13;
        ema2_i = candleStickData.get(n).getClose() * 2 / 27 + ema2_i * 25 / 27;
      }
      l1.add(ema_i);
      l2.add(ema2_i);

      // 计算diff线  DIFF=EMA-EMA2
      float diff = ema_i - ema2_i;
      line1.add(new Entry(n, diff));
      // 计算dea线  DEA  = 2/10*DIFF + 8/10*DEAi-1
      float dea = 0;
      if (line2 != null && line2.size() > 0) {
        dea = line2.get(line2.size() - 1).getY();
      }
      if (n == 25) {
        dea = 0;
      } else {
        dea = 2 * diff / 10 + 8 * dea / 10;
      }
      line2.add(new Entry(n, dea));
      // bar
      float barf = (diff - dea) * 2;
      if (barf >= 0) {
        // A zero bar counts as "up".
        bar.add(new BarEntry(n, barf, "up"));
      } else {
        bar.add(new BarEntry(n, barf, "down"));
      }
    }
  }

  public static ArrayList<Float> kdj(int n, List<CandleStickData> candleStickData,
      ArrayList<Entry> line1, ArrayList<Entry> line2, ArrayList<Entry> line3,
      ArrayList<Double> high, ArrayList<Double> low, float k, float d) {
    ArrayList<Float> kd = new ArrayList<>();
    // RSV = (close - lowest low) / (highest high - lowest low) × 100 over the window, or 0 when
    // that range is flat. k and d are the previous values supplied by the caller. Example: with k
    // = d = 50, close 15, high 15 and low 9, RSV = 100, so K = 66.67, D = 55.56 and J = 88.89.
    // Before n = 8 the returned list is empty.
    if (n >= 8) {
      double cl = candleStickData.get(n).getClose();
      double maxh = getMax(high);
      double minl = getMin(low);
      // k(i) = (2/3 * K(i-1)) + (1/3 * RSV(i))
      k = 2f / 3 * k + 1f / 3 * ((maxh == minl) ? 0 : (float) ((cl - minl) / (maxh - minl) * 100));
      line1.add(new Entry(n, k));
      // d(i) = (2/3 * D(i-1)) + (1/3 * K(i))
      d = 2f / 3 * d + 1f / 3 * k;
      line2.add(new Entry(n, d));
      // j(i) = (3 * K(i)-2 * D(i))
      line3.add(new Entry(n, (3 * k - 2 * d)));
      kd.clear();
      kd.add(k);
      kd.add(d);
      high.remove(0);
      low.remove(0);
    }
    return kd;
  }

  public static void rsi(int n, int pn, List<CandleStickData> candleStickData,
      ArrayList<Entry> line1) {
    // Uses the pn candles ending at n, summing body sizes of up candles and of down candles;
    // candles with equal open and close add to neither sum. Example: pn = 6, ups total 3 and downs
    // 1, so the ratio is 3 and RSI = 100 - 25 = 75. With no down moves, the float division gives
    // infinity and RSI is 100.
    if (n >= pn - 1) {
      float increasesum = 0;
      float decreasesum = 0;
      for (int i = n + 1 - pn; i <= n; i++) {
        CandleStickData candle = candleStickData.get(i);
        double closePrice = candle.getClose();
        double openPrice = candle.getOpen();
        if (closePrice > openPrice) {
          // 阳线
          increasesum += closePrice - openPrice;
        } else if (closePrice < openPrice) {
          // 阴线
          decreasesum += openPrice - closePrice;
        }
      }
      // 周期内上涨平均值
      float increaseAvg = increasesum / pn;
      // 周期内下降平均值
      float decreaseAvg = decreasesum / pn;
      float rsi = (increaseAvg + decreaseAvg == 0) ? 0 : 100 - (100 / (1 + increaseAvg / decreaseAvg));
      line1.add(new Entry(n, rsi));
    }
  }

  public static void roc(int n, List<CandleStickData> candleStickData, ArrayList<Entry> line1,
      ArrayList<Entry> line2) {
    float roc = 0;
    // line1 compares the close at n with the close 5 candles back (11 against 10 gives 10%), and
    // line2 from n = 11 compares it with the close 11 candles back.
    if (n >= 5) {
      double cl = candleStickData.get(n).getClose();
      double cl2 = candleStickData.get((n - 6 + 1)).getClose();
      roc = (cl == cl2) ? 0 : (float) ((cl - cl2) / cl2 * 100);
      line1.add(new Entry(n, roc));
    }
    if (n >= 11) {
      double cl = candleStickData.get(n).getClose();
      double cl2 = candleStickData.get((n - 12 + 1)).getClose();
      roc = (cl == cl2) ? 0 : (float) ((cl - cl2) / cl2 * 100);
      line2.add(new Entry(n, roc));
    }
  }

  /**
   * WR指标
   */
  public static void wr(int n, int pn, List<CandleStickData> candleStickData, ArrayList<Entry> line1,
      ArrayList<Double> high, ArrayList<Double> low) {
    // WR = (highest high - close) / range × 100. Example: high 20, low 10 and close 12 give 80. A
    // flat range gives 0.
    if (n >= pn - 1) {
      double cl = candleStickData.get(n).getClose();
      double maxhigh = getMax(high);
      double minlow = getMin(low);
      float wr = (maxhigh == minlow) ? 0 : (float) ((maxhigh - cl) / (maxhigh - minlow) * 100);// 计算WR值
      line1.add(new Entry(n, wr));
      high.remove(0);
      low.remove(0);
    }
  }

  public static void cci(int n, List<CandleStickData> candleStickData, ArrayList<Entry> line1,
      ArrayList<Double> high, ArrayList<Double> low) {
    // CCI divides the typical price (close plus window high and low, divided by 3) minus the
    // 10-candle mean close by 0.015 times the mean absolute deviation from getMd.
    if (n >= 9) {
      double cl = candleStickData.get(n).getClose();
      double maxhigh = getMax(high);
      double minlow = getMin(low);
      int begin = n + 1 - 10;
      double ma = getMa(begin, n, candleStickData);
      double md = getMd(begin, n, ma, candleStickData);
      float cci = (float) (((cl + maxhigh + minlow) / 3 - ma) / md / 0.015f);// 计算CCI值
      line1.add(new Entry(n, cci));
      high.remove(0);
      low.remove(0);
    }
  }

  public static double getMa(int begin, int end, List<CandleStickData> candleStickData) {
    double ma = 0;
    for (int i = begin; i <= end; i++) {
      ma += candleStickData.get(i).getClose();
    }
    // Returns the mean close over the inclusive range begin..end.
    return ma / (end - begin + 1);

  }

  public static double getMd(int begin, int end, double ma, List<CandleStickData> candleStickData) {
    double md = 0;
    for (int i = begin; i <= end; i++) {
      md += Math.abs(ma - candleStickData.get(i).getClose());
    }
    // Returns the mean absolute deviation of closes from ma.
    return md / (end - begin + 1);
  }

  public static double getMax(ArrayList<Double> max) {
    // A null or empty list yields 0.
    double maxValue = 0;
    if (max != null && max.size() > 0) {
      for (int i = 0; i < max.size(); i++) {
        if (!(maxValue > max.get(i))) {
          maxValue = max.get(i);
        }
      }
    }
    return maxValue;
  }

  public static double getMin(ArrayList<Double> min) {
    double minVlaue = 0;
    if (min != null && min.size() > 0) {
      // The scan starts from the first element; a null or empty list yields 0.
      minVlaue = min.get(0);
      for (int i = 0; i < min.size(); i++) {
        if (!(minVlaue < min.get(i))) {
          minVlaue = min.get(i);
        }
      }
    }
    return minVlaue;
  }

  // 成交量变异率
  public static float getVrData(int begin, int end, List<CandleStickData> candleStickData) {
    // Returns 0 unless the list holds index end.
    if (candleStickData != null && candleStickData.size() > end) {
      float avs = 0;
      float avx = 0;
      float avd = 0;
      for (int i = begin; i <= end; i++) {
        CandleStickData candleStickTem = candleStickData.get(i);
        if (candleStickTem.getClose() > candleStickTem.getOpen()) {
          avs += candleStickTem.getVolume();
        } else if (candleStickTem.getClose() == candleStickTem.getOpen()) {
          avx += candleStickTem.getVolume();
        } else {
          avd += candleStickTem.getVolume();
        }
      }
      // Flat-candle volume is split half to each side. Example: up 300, flat 100 and down 150 give
      // 350 / 200 = 1.75. A zero denominator yields 0.
      float vr = (avd + avx / 2 == 0) ? 0 : ((avs + avx / 2) / (avd + avx / 2));
      return vr;
    } else {
      return 0;
    }
  }

  /**
   * 数据求和
   */
  public static float getSum(int begin, int end, List<CandleStickData> candleStickData) {
    // Returns 0 when the list is too short, which makes the Bollinger mean 0.
    if (candleStickData != null && candleStickData.size() > end) {
      float sum = 0;
      for (int i = begin; i <= end; i++) {
        sum += candleStickData.get(i).getClose();
      }
      return sum;
    } else {
      return 0;
    }
  }

  /**
   * 根据均值求标准差
   */
  public static float getMdValue(int begin, int end, float ma, List<CandleStickData> candleStickData) {
    if (candleStickData != null && candleStickData.size() > end) {
      float md = 0;
      for (int i = begin; i <= end; i++) {
        CandleStickData candleStickTem = candleStickData.get(i);
        md += (candleStickTem.getClose() - ma) * (candleStickTem.getClose() - ma);
      }
      // This is the population deviation, dividing by the count: closes 1 and 3 with mean 2 give
      // √(2/2) = 1.
      return (float) Math.sqrt(md / (end - begin + 1));
    } else {
      return 0;
    }
  }

}
