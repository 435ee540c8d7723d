/*
 * Models a promotional content reply: a top-level list of content items, a list of call choices
 * and a Response. Each content item holds presentations made of Page slides, plus attachments and
 * questions with choices. Gson binds fields by their names, or by @SerializedName where one is
 * given. Every class here except DoctorCallChoice implements Parcelable, so the tree can be passed
 * between Android components. Each writeToParcel and its parcel constructor must handle the same
 * fields in the same order, because a Parcel is read back purely by position.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.util.App;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromotionalContentsApiModel implements Parcelable {
	/**
	 * Content items; the only top-level field written to or read from a parcel.
	 */
	private ArrayList<ContentData> Data;
	private List<DoctorCallChoice> DoctorCallChoices;
	private Response Response;

	public PromotionalContentsApiModel() {
	}

	/**
	 * Mirrors writeToParcel, which writes only Data, so a copy rebuilt from a parcel has null
	 * DoctorCallChoices and Response. If writeToParcel writes a null list, createTypedArrayList
	 * returns null here.
	 */
	protected PromotionalContentsApiModel(Parcel in) {
		Data = in.createTypedArrayList(ContentData.CREATOR);
	}

	/**
	 * Android looks up this static field by name to rebuild instances from a parcel; the other
	 * Parcelable classes here follow the same pattern.
	 */
	public static final Creator<PromotionalContentsApiModel> CREATOR = new Creator<PromotionalContentsApiModel>() {
		@Override
		public PromotionalContentsApiModel createFromParcel(Parcel in) {
			return new PromotionalContentsApiModel(in);
		}

		@Override
		public PromotionalContentsApiModel[] newArray(int size) {
			return new PromotionalContentsApiModel[size];
		}
	};

	public ArrayList<ContentData> getContentData() {
		return Data;
	}

	public List<DoctorCallChoice> getDoctorCallChoices() {
		return DoctorCallChoices;
	}

	public Response getResponse() {
		return Response;
	}

	public void setData(ArrayList<ContentData> data) {
		Data = data;
	}

	public void setDoctorCallChoices(List<DoctorCallChoice> doctorCallChoices) {
		DoctorCallChoices = doctorCallChoices;
	}

	public void setResponse(Response response) {
		Response = response;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes the item count and then each item through
		// ContentData.writeToParcel; a null list is written as a count of -1.
		dest.writeTypedList(Data);
	}

	/**
	 * One promotional content item for a brand. ValidFrom and ValidUpto are kept as plain strings,
	 * with no date parsing in this class.
	 */
	public static class ContentData implements Parcelable {
		private int ContentId;
		private int BrandId;
		private String BrandName;
		private String Stage;
		private String ValidFrom;
		private String ValidUpto;
		private List<ContentPresentation> Presentations;
		private List<ContentAttachment> Attachments;

		private List<ContentQuestion> Questions;

		public ContentData() {
		}

		protected ContentData(Parcel in) {
			ContentId = in.readInt();
			BrandId = in.readInt();
			BrandName = in.readString();
			Stage = in.readString();
			ValidFrom = in.readString();
			ValidUpto = in.readString();
			// Each nested list is rebuilt with its own element CREATOR, so those classes must keep
			// their own read and write order in step.
			Presentations = in.createTypedArrayList(ContentPresentation.CREATOR);
			Attachments = in.createTypedArrayList(ContentAttachment.CREATOR);
			Questions = in.createTypedArrayList(ContentQuestion.CREATOR);
		}

		public static final Creator<ContentData> CREATOR = new Creator<ContentData>() {
			@Override
			public ContentData createFromParcel(Parcel in) {
				return new ContentData(in);
			}

			@Override
			public ContentData[] newArray(int size) {
				return new ContentData[size];
			}
		};

		public List<ContentAttachment> getAttachments() {
			return Attachments;
		}

		public int getBrandId() {
			return BrandId;
		}

		public String getBrandName() {
			return BrandName;
		}

		public int getContentId() {
			return ContentId;
		}

		public List<ContentPresentation> getPresentations() {
			return Presentations;
		}

		public List<ContentQuestion> getQuestions() {
			return Questions;
		}

		public String getStage() {
			return Stage;
		}

		public String getValidFrom() {
			return ValidFrom;
		}

		public String getValidUpto() {
			return ValidUpto;
		}

		public void setAttachments(List<ContentAttachment> attachments) {
			Attachments = attachments;
		}

		public void setBrandId(int brandId) {
			BrandId = brandId;
		}

		public void setBrandName(String brandName) {
			BrandName = brandName;
		}

		public void setContentId(int contentId) {
			ContentId = contentId;
		}

		public void setPresentations(List<ContentPresentation> presentations) {
			Presentations = presentations;
		}

		public void setQuestions(List<ContentQuestion> questions) {
			Questions = questions;
		}

		public void setStage(String stage) {
			Stage = stage;
		}

		public void setValidFrom(String validFrom) {
			ValidFrom = validFrom;
		}

		public void setValidUpto(String validUpto) {
			ValidUpto = validUpto;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(ContentId);
			dest.writeInt(BrandId);
			dest.writeString(BrandName);
			dest.writeString(Stage);
			dest.writeString(ValidFrom);
			dest.writeString(ValidUpto);
			dest.writeTypedList(Presentations);
			dest.writeTypedList(Attachments);
			dest.writeTypedList(Questions);
		}

		/**
		 * One presentation of a content item. Its slides are Page objects held in the field named
		 * Attachments.
		 */
		public static class ContentPresentation implements Parcelable {
			/**
			 * Values compared against Type by the is...Type checks below.
			 */
			public static final String TYPE_VIDEO = "Video";
			public static final String TYPE_IMAGE = "Image";
			public static final String TYPE_PDF = "Pdf";
			public static final String TYPE_HTML = "Html";

			/**
			 * The JSON key Thumbnail fills ThumbnailPath.
			 */
			@SerializedName("Thumbnail")
			private String ThumbnailPath;
			private String PresentationCode;
			private String PresentationName;
			/**
			 * This initializer runs for every constructor, including the parcel one, so the App
			 * context must be available before any instance is created. The resource string is the
			 * starting status until setDownloadStatus replaces it.
			 */
			private String DownloadStatus = App.getAppContext().getString(R.string.preparing_);
			private List<Page> Attachments;
			private String Type;
			/**
			 * This progress and display state is not parceled, so a copy rebuilt from a parcel
			 * starts at 0, 0, false and 0.
			 */
			private float mDownloadedSlides;
			private float mTotalSlides;
			private boolean mShowProgress;
			private int mContentId;

			/**
			 * Gives Attachments a non-null empty list when the JSON has no such key, because Gson
			 * calls this no-arg constructor before filling fields.
			 */
			public ContentPresentation() {
				Attachments = new ArrayList<>();
			}

			protected ContentPresentation(Parcel in) {
				PresentationCode = in.readString();
				PresentationName = in.readString();
				ThumbnailPath = in.readString();
				DownloadStatus = in.readString();
				Attachments = new ArrayList<>();
				Type = in.readString();

				in.readList(Attachments, Page.class.getClassLoader());
			}

			public static final Creator<ContentPresentation> CREATOR = new Creator<ContentPresentation>() {
				@Override
				public ContentPresentation createFromParcel(Parcel in) {
					return new ContentPresentation(in);
				}

				@Override
				public ContentPresentation[] newArray(int size) {
					return new ContentPresentation[size];
				}
			};

			/**
			 * getAttachments and getPages return the same list, and setAttachments and setPages
			 * replace the same field.
			 */
			public List<Page> getAttachments() {
				return Attachments;
			}

			public int getContentId() {
				return mContentId;
			}

			public String getDownloadStatus() {
				return DownloadStatus;
			}

			public float getDownloadedSlides() {
				return mDownloadedSlides;
			}

			public List<Page> getPages() {
				return Attachments;
			}

			public String getPresentationCode() {
				return PresentationCode;
			}

			public String getPresentationName() {
				return PresentationName;
			}

			public String getThumbnailPath() {
				return ThumbnailPath;
			}

			/**
			 * Counts the current pages, so 12 pages give 12.0. It throws NullPointerException if a
			 * setter has stored a null list.
			 */
			public float getTotalSlides() {
				return getAttachments().size();
			}

			public String getType() {
				return Type;
			}

			/**
			 * Null-safe and case-insensitive, so both "HTML" and "html" match; the image and PDF
			 * checks below work the same way.
			 */
			public boolean isHtmlType() {
				return getType() != null && getType().equalsIgnoreCase(TYPE_HTML);
			}

			public boolean isImageType() {
				return getType() != null && getType().equalsIgnoreCase(TYPE_IMAGE);
			}

			public boolean isPdfType() {
				return getType() != null && getType().equalsIgnoreCase(TYPE_PDF);
			}

			public boolean isShowProgress() {
				return mShowProgress;
			}

			/**
			 * TextUtils.equals is null-safe but case-sensitive, so only "Video" matches and
			 * "video" does not.
			 */
			public boolean isVideoType() {
				return TextUtils.equals(getType(), TYPE_VIDEO);
			}

			public void setAttachments(List<Page> attachments) {
				Attachments = attachments;
			}

			public void setContentId(int contentId) {
				mContentId = contentId;
			}

			public void setDownloadStatus(String downloadStatus) {
				DownloadStatus = downloadStatus;
			}

			public void setDownloadedSlides(float downloadedSlides) {
				mDownloadedSlides = downloadedSlides;
			}

			public void setPages(List<Page> pages) {
				Attachments = pages;
			}

			public void setPresentationCode(String presentationCode) {
				PresentationCode = presentationCode;
			}

			public void setPresentationName(String presentationName) {
				PresentationName = presentationName;
			}

			public void setShowProgress(boolean showProgress) {
				mShowProgress = showProgress;
			}

			public void setThumbnailPath(String thumbnailPath) {
				ThumbnailPath = thumbnailPath;
			}

			public void setTotalSlides(float totalSlides) {
				mTotalSlides = totalSlides;
			}

			public void setType(String type) {
				Type = type;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(PresentationCode);
				dest.writeString(PresentationName);
				dest.writeString(ThumbnailPath);
				dest.writeString(DownloadStatus);
				dest.writeString(Type);
				dest.writeList(Attachments);
			}
		}

		public static class ContentAttachment implements Parcelable {
			private int FileId;
			private String FileName;
			private String FileLink;

			public ContentAttachment() {
			}

			protected ContentAttachment(Parcel in) {
				FileId = in.readInt();
				FileName = in.readString();
				FileLink = in.readString();
			}

			public static final Creator<ContentAttachment> CREATOR = new Creator<ContentAttachment>() {
				@Override
				public ContentAttachment createFromParcel(Parcel in) {
					return new ContentAttachment(in);
				}

				@Override
				public ContentAttachment[] newArray(int size) {
					return new ContentAttachment[size];
				}
			};

			public int getFileId() {
				return FileId;
			}

			public String getFileLink() {
				return FileLink;
			}

			public String getFileName() {
				return FileName;
			}

			public void setFileId(int fileId) {
				FileId = fileId;
			}

			public void setFileLink(String fileLink) {
				FileLink = fileLink;
			}

			public void setFileName(String fileName) {
				FileName = fileName;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeInt(FileId);
				dest.writeString(FileName);
				dest.writeString(FileLink);
			}
		}


		/**
		 * A question attached to a content item, with its answer choices.
		 */
		public static class ContentQuestion implements Parcelable {

			private int ContentId;
			private int QuestionId;
			private String QuestionStatement;
			private String QuestionType;
			private List<QuestionChoice> Choices;

			public ContentQuestion() {
				// Starts Choices as an empty list so that callers can add to it without a null
				// check.
				Choices = new ArrayList<>();
			}

			protected ContentQuestion(Parcel in) {
				QuestionId = in.readInt();
				QuestionStatement = in.readString();
				QuestionType = in.readString();
				Choices = new ArrayList<>();
				in.readList(Choices, QuestionChoice.class.getClassLoader());
			}

			public static final Creator<ContentQuestion> CREATOR = new Creator<ContentQuestion>() {
				@Override
				public ContentQuestion createFromParcel(Parcel in) {
					return new ContentQuestion(in);
				}

				@Override
				public ContentQuestion[] newArray(int size) {
					return new ContentQuestion[size];
				}
			};

			public List<QuestionChoice> getChoices() {
				return Choices;
			}

			public int getContentId() {
				return ContentId;
			}

			public int getQuestionId() {
				return QuestionId;
			}

			public String getQuestionStatement() {
				return QuestionStatement;
			}

			public String getQuestionType() {
				return QuestionType;
			}

			public void setChoices(List<QuestionChoice> choices) {
				Choices = choices;
			}

			public void setContentId(int contentId) {
				ContentId = contentId;
			}

			public void setQuestionId(int questionId) {
				QuestionId = questionId;
			}

			public void setQuestionStatement(String questionStatement) {
				QuestionStatement = questionStatement;
			}

			public void setQuestionType(String questionType) {
				QuestionType = questionType;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeInt(QuestionId);
				dest.writeString(QuestionStatement);
				dest.writeString(QuestionType);
				dest.writeList(Choices);
			}

			/**
			 * One answer option of a question.
			 */
			public static class QuestionChoice implements Parcelable {
				private int QuestionId;
				private int ChoiceId;
				private String ChoiceText;

				public QuestionChoice() {
				}

				protected QuestionChoice(Parcel in) {
					ChoiceId = in.readInt();
					ChoiceText = in.readString();
				}

				public static final Creator<QuestionChoice> CREATOR = new Creator<QuestionChoice>() {
					@Override
					public QuestionChoice createFromParcel(Parcel in) {
						return new QuestionChoice(in);
					}

					@Override
					public QuestionChoice[] newArray(int size) {
						return new QuestionChoice[size];
					}
				};

				public int getChoiceId() {
					return ChoiceId;
				}

				public String getChoiceText() {
					return ChoiceText;
				}

				public int getQuestionId() {
					return QuestionId;
				}

				public void setChoiceId(int choiceId) {
					ChoiceId = choiceId;
				}

				public void setChoiceText(String choiceText) {
					ChoiceText = choiceText;
				}

				public void setQuestionId(int questionId) {
					QuestionId = questionId;
				}

				@Override
				public int describeContents() {
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags) {
					dest.writeInt(ChoiceId);
					dest.writeString(ChoiceText);
				}
			}
		}
	}

	/**
	 * A plain id and text pair. It is not Parcelable, which is why the top-level parcel code
	 * leaves DoctorCallChoices out.
	 */
	public static class DoctorCallChoice {
		private String Choice;
		private int ChoiceId;

		public String getChoice() {
			return Choice;
		}

		public int getChoiceId() {
			return ChoiceId;
		}

		public void setChoice(String choice) {
			Choice = choice;
		}

		public void setChoiceId(int choiceId) {
			ChoiceId = choiceId;
		}
	}

	/**
	 * One slide or file of a presentation. The JSON keys FileId, SlideNumber, SlideKey, FileLink,
	 * SlideName, FileName and Type are mapped onto differently named fields. LocalPath and
	 * DownloadStatus have no annotation and bind by their own names.
	 */
	public static class Page implements Parcelable {
		@SerializedName("FileId") private int id;
		@SerializedName("SlideNumber") private int SlideIndex;
		@SerializedName("SlideKey") private String SlideCode;
		@SerializedName("FileLink") private String DownloadLink;
		private String LocalPath;
		/**
		 * Like the presentation status, this initializer needs the App context and runs before
		 * every constructor body, so the two-argument constructor overrides it.
		 */
		private String DownloadStatus = App.getAppContext().getString(R.string.downloading_);
		@SerializedName("SlideName") private String mSlideTitle;
		@SerializedName("FileName") private String fileName;
		@SerializedName("Type") private String type;
		/**
		 * Not parceled, so a copy rebuilt from a parcel reports 0 total slides.
		 */
		private int mTotalSlides;

		public Page() {
		}

		/**
		 * Builds a page that only knows its local file and status; the ids, link and titles stay 0
		 * or null.
		 */
		public Page(String LocalPath, String DownloadStatus) {
			this.LocalPath = LocalPath;
			this.DownloadStatus = DownloadStatus;
		}

		protected Page(Parcel in) {
			id = in.readInt();
			SlideIndex = in.readInt();
			SlideCode = in.readString();
			DownloadLink = in.readString();
			LocalPath = in.readString();
			DownloadStatus = in.readString();
			mSlideTitle = in.readString();
			fileName = in.readString();
			type = in.readString();
		}

		public static final Creator<Page> CREATOR = new Creator<Page>() {
			@Override
			public Page createFromParcel(Parcel in) {
				return new Page(in);
			}

			@Override
			public Page[] newArray(int size) {
				return new Page[size];
			}
		};

		public String getDownloadLink() {
			return DownloadLink;
		}

		public String getDownloadStatus() {
			return DownloadStatus;
		}

		public String getFileName() {
			return fileName;
		}

		public int getId() {
			return id;
		}

		public String getLocalPath() {
			return LocalPath;
		}

		public String getSlideCode() {
			return SlideCode;
		}

		public int getSlideIndex() {
			return SlideIndex;
		}

		public String getSlideTitle() {
			return mSlideTitle;
		}

		public int getTotalSlides() {
			return mTotalSlides;
		}

		public String getType() {
			return type;
		}

		public void setDownloadLink(String downloadLink) {
			DownloadLink = downloadLink;
		}

		public void setDownloadStatus(String downloadStatus) {
			DownloadStatus = downloadStatus;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLocalPath(String localPath) {
			LocalPath = localPath;
		}

		public void setSlideCode(String slideCode) {
			SlideCode = slideCode;
		}

		public void setSlideIndex(int slideIndex) {
			SlideIndex = slideIndex;
		}

		public void setSlideTitle(String slideTitle) {
			mSlideTitle = slideTitle;
		}

		public void setTotalSlides(int totalSlides) {
			mTotalSlides = totalSlides;
		}

		public void setType(String type) {
			this.type = type;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(id);
			dest.writeInt(SlideIndex);
			dest.writeString(SlideCode);
			dest.writeString(DownloadLink);
			dest.writeString(LocalPath);
			dest.writeString(DownloadStatus);
			dest.writeString(mSlideTitle);
			dest.writeString(fileName);
			dest.writeString(type);
		}
	}
}
