/*
 * Carries one product's details and answers: ids, name, stage, focus, sales trend, order quantity,
 * sold packs, availability, attached files, questions and feedback choices. It maps to JSON
 * through Gson, with @SerializedName wherever the key differs from the field name, and it also
 * moves between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle every field in exactly the same order and with the same type. FeedbackBean keeps the same
 * rule for its two fields and is written as a typed list inside this one.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.model.PromotionalContentsApiModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Contents implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR to rebuild Contents from a parcel.
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<Contents> CREATOR = new Creator<Contents>() {
        @Override
        public Contents createFromParcel(Parcel in) {
            return new Contents(in);
        }

        @Override
        public Contents[] newArray(int size) {
            return new Contents[size];
        }
    };
    @SerializedName("Files")
    private List<String> downloadedFilesList;
    @SerializedName("ProductReferenceId")
    private String ProductReferencedId;
    private ArrayList<Stages.DataBean.FilesBean> mFilesList;
    @SerializedName("SaleTrend")
    private String SalesTrend;
    private String productName;
    List<PromotionalContentsApiModel.ContentData.ContentQuestion> mListQuestions;
    @SerializedName("OrderQuantity")
    private int Quantity;
    private String Stage;
    private int Focus;
    private int ChoiceId;
    private int ProductId;
    private boolean Availability;
    private List<FeedbackBean> Feedback;
    private int SoldPacks;

    public Contents() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Moving, adding or dropping a
     * read without the matching write shifts every later value onto the wrong field. Typed and
     * string lists that were written as null come back as null here.
     */
    protected Contents(Parcel in) {
        ProductReferencedId = in.readString();
        ProductId = in.readInt();
        ChoiceId = in.readInt();
        Focus = in.readInt();
        Stage = in.readString();
        SalesTrend = in.readString();
        productName = in.readString();
        mFilesList = in.createTypedArrayList(Stages.DataBean.FilesBean.CREATOR);
        Feedback = in.createTypedArrayList(FeedbackBean.CREATOR);
        downloadedFilesList = in.createStringArrayList();
        mListQuestions = in.createTypedArrayList(PromotionalContentsApiModel.ContentData.ContentQuestion.CREATOR);
        // Any stored value other than 1 reads as false.
        Availability = in.readInt() == 1;
        Quantity = in.readInt();
        SoldPacks = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductReferencedId);
        dest.writeInt(ProductId);
        dest.writeInt(ChoiceId);
        dest.writeInt(Focus);
        dest.writeString(Stage);
        dest.writeString(SalesTrend);
        dest.writeString(productName);
        dest.writeTypedList(mFilesList);
        dest.writeTypedList(Feedback);
        dest.writeStringList(downloadedFilesList);
        dest.writeTypedList(mListQuestions);
        // The boolean is written as 1 for true and 0 for false, matching the check in the
        // constructor.
        dest.writeInt(Availability ? 1 : 0);
        dest.writeInt(Quantity);
        dest.writeInt(SoldPacks);
    }

    public int getChoiceId() {
        return ChoiceId;
    }

    public List<String> getDownloadedFilesList() {
        return downloadedFilesList;
    }

    public List<FeedbackBean> getFeedback() {
        return Feedback;
    }

    public ArrayList<Stages.DataBean.FilesBean> getFilesList() {
        return mFilesList;
    }

    public int getFocus() {
        return Focus;
    }

    public List<PromotionalContentsApiModel.ContentData.ContentQuestion> getListQuestions() {
        return mListQuestions;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductReferencedId() {
        return ProductReferencedId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getSalesTrend() {
        return SalesTrend;
    }

    public int getSoldPacks() {
        return SoldPacks;
    }

    public String getStage() {
        return Stage;
    }

    public boolean isAvailability() {
        return Availability;
    }

    public void setAvailability(boolean availability) {
        Availability = availability;
    }

    public void setChoiceId(int choiceId) {
        ChoiceId = choiceId;
    }

    public void setDownloadedFilesList(List<String> downloadedFilesList) {
        this.downloadedFilesList = downloadedFilesList;
    }

    public void setFeedback(List<FeedbackBean> feedback) {
        Feedback = feedback;
    }

    public void setFilesList(ArrayList<Stages.DataBean.FilesBean> filesList) {
        mFilesList = filesList;
    }

    public void setFocus(int focus) {
        Focus = focus;
    }

    public void setListQuestions(List<PromotionalContentsApiModel.ContentData.ContentQuestion> listQuestions) {
        mListQuestions = listQuestions;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductReferencedId(String productReferencedId) {
        ProductReferencedId = productReferencedId;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setSalesTrend(String salesTrend) {
        SalesTrend = salesTrend;
    }

    public void setSoldPacks(int soldPacks) {
        SoldPacks = soldPacks;
    }

    public void setStage(String stage) {
        Stage = stage;
    }

    /**
     * Pairs one question id with the list of chosen integer choices. It is parcelled on its own
     * and also as an element of the Feedback list.
     */
    public static class FeedbackBean implements Parcelable {

        public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
            @Override
            public FeedbackBean createFromParcel(Parcel in) {
                return new FeedbackBean(in);
            }

            @Override
            public FeedbackBean[] newArray(int size) {
                return new FeedbackBean[size];
            }
        };
        private List<Integer> choices;
        private String QuestionId;

        public FeedbackBean() {
        }

        /**
         * Reads the id before the list, matching writeToParcel. The list is created first and
         * readList fills it, so a choices list written as null comes back empty instead of null.
         */
        protected FeedbackBean(Parcel in) {
            QuestionId = in.readString();
            choices = new ArrayList<>();
            in.readList(choices, Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(QuestionId);
            // writeList tags each element with its type, so readList in the constructor can
            // rebuild the Integer values.
            dest.writeList(choices);
        }

        public List<Integer> getChoices() {
            return choices;
        }

        public String getQuestionId() {
            return QuestionId;
        }

        public void setChoices(List<Integer> choices) {
            this.choices = choices;
        }

        public void setQuestionId(String questionId) {
            QuestionId = questionId;
        }
    }
}
