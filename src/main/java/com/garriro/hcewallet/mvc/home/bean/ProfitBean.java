/*
 * Holds nine income and investment figures as private doubles, each with a getter and a setter.
 * Nothing here computes or checks a value, so a total such as allDayIncome is stored as given
 * rather than summed from the daily parts. Fields never set read as 0.0.
 */
package com.garriro.hcewallet.mvc.home.bean;

public class ProfitBean {

        private double lastDayStaticIncome;
        private double lastDayLevelIncome;
        private double allDayIncome;
        private double lastDayStarIncome;
        private double lastDayShareIncome;
        private double lastDayIncome;
        private double investOn;
        /**
         * allDayStaticIncome and allDayDynamicIncome are independent fields; no code ties their
         * sum to allDayIncome or keeps the two consistent.
         */
        private double allDayStaticIncome;
        private double allDayDynamicIncome;

        public double getLastDayStaticIncome() {
            return lastDayStaticIncome;
        }

        public void setLastDayStaticIncome(double lastDayStaticIncome) {
            this.lastDayStaticIncome = lastDayStaticIncome;
        }

        public double getLastDayLevelIncome() {
            return lastDayLevelIncome;
        }

        public void setLastDayLevelIncome(double lastDayLevelIncome) {
            this.lastDayLevelIncome = lastDayLevelIncome;
        }

        /**
         * Each getter returns its field unchanged, with no rounding, so any display formatting has
         * to happen in the caller.
         */
        public double getAllDayIncome() {
            return allDayIncome;
        }

        /**
         * Setters accept any double, including negatives, NaN and infinities, without validation.
         */
        public void setAllDayIncome(double allDayIncome) {
            this.allDayIncome = allDayIncome;
        }

        public double getLastDayStarIncome() {
            return lastDayStarIncome;
        }

        public void setLastDayStarIncome(double lastDayStarIncome) {
            this.lastDayStarIncome = lastDayStarIncome;
        }

        public double getLastDayShareIncome() {
            return lastDayShareIncome;
        }

        public void setLastDayShareIncome(double lastDayShareIncome) {
            this.lastDayShareIncome = lastDayShareIncome;
        }

        public double getLastDayIncome() {
            return lastDayIncome;
        }

        public void setLastDayIncome(double lastDayIncome) {
            this.lastDayIncome = lastDayIncome;
        }

        public double getInvestOn() {
            return investOn;
        }

        public void setInvestOn(double investOn) {
            this.investOn = investOn;
        }

        public double getAllDayStaticIncome() {
            return allDayStaticIncome;
        }

        public void setAllDayStaticIncome(double allDayStaticIncome) {
            this.allDayStaticIncome = allDayStaticIncome;
        }

        public double getAllDayDynamicIncome() {
            return allDayDynamicIncome;
        }

        public void setAllDayDynamicIncome(double allDayDynamicIncome) {
            this.allDayDynamicIncome = allDayDynamicIncome;
        }
    }
