/*
 * Holds a gift list response: AllGifts pairs a list of GiftsData entries with a
 * ResponseInformation message block. Each entry has a numeric id, a separate string ReferenceId, a
 * name, brand, description and a per-unit estimated value. All types are getter and setter holders
 * with no checks, so absent values stay null or 0.
 */
package com.belrarix.mrep.model;

import java.util.List;

/**
 * Only namespaces AllGifts and has no fields of its own.
 */
public class GiftAndGiveawaysApiModel {

    public static class AllGifts {
        private List<GiftsData> Data;
        /**
         * The AllGifts. prefix here and on the accessors is redundant inside the class; it names
         * the same nested types as the bare GiftsData on the field above.
         */
        private AllGifts.ResponseInformation Response;

        public List<AllGifts.GiftsData> getData() {
            return Data;
        }

        public AllGifts.ResponseInformation getResponse() {
            return Response;
        }

        public void setData(List<AllGifts.GiftsData> Data) {
            this.Data = Data;
        }

        public void setResponse(AllGifts.ResponseInformation Response) {
            this.Response = Response;
        }

        public static class GiftsData {
            private String Brand;
            /**
             * Value for one unit as a double; no quantity or total is held in this model.
             */
            private double EstimatedValuePerUnit;
            /**
             * GiftAndGiveawaysId is an int while ReferenceId is a free-form string, and nothing
             * here ties the two together.
             */
            private int GiftAndGiveawaysId;
            private String GiftDescription;
            private String GiftName;
            private String ReferenceId;

            public String getBrand() {
                return Brand;
            }

            public double getEstimatedValuePerUnit() {
                return EstimatedValuePerUnit;
            }

            public int getGiftAndGiveawaysId() {
                return GiftAndGiveawaysId;
            }

            public String getGiftDescription() {
                return GiftDescription;
            }

            public String getGiftName() {
                return GiftName;
            }

            public String getReferenceId() {
                return ReferenceId;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setEstimatedValuePerUnit(double EstimatedValuePerUnit) {
                this.EstimatedValuePerUnit = EstimatedValuePerUnit;
            }

            public void setGiftAndGiveawaysId(int GiftAndGiveawaysId) {
                this.GiftAndGiveawaysId = GiftAndGiveawaysId;
            }

            public void setGiftDescription(String GiftDescription) {
                this.GiftDescription = GiftDescription;
            }

            public void setGiftName(String GiftName) {
                this.GiftName = GiftName;
            }

            public void setReferenceId(String ReferenceId) {
                this.ReferenceId = ReferenceId;
            }
        }

        public static class ResponseInformation {
            private String Message;
            private String TakenTime;

            public String getMessage() {
                return Message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public void setTakenTime(String TakenTime) {
                this.TakenTime = TakenTime;
            }
        }
    }
}
