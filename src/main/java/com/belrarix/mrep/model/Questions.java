/*
 * Holds a reply with a message and error-detail pair and a list of questions. Each question
 * carries a statement, a type string and options as plain strings. Plain getters and setters only,
 * with no parcel support.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class Questions {

	/**
	 * Field names follow the key names shown in the nested comments, so a name-based binder can
	 * fill them without annotations.
	 */
	private ResponseBean Response;
	private List<DataBean> Data;

	public ResponseBean getResponse() {
		return Response;
	}

	public void setResponse(ResponseBean Response) {
		this.Response = Response;
	}

	public List<DataBean> getData() {
		return Data;
	}

	public void setData(List<DataBean> Data) {
		this.Data = Data;
	}

	public static class ResponseBean {
		/**
		 * Message : string
		 * ErrorDetail : string
		 */

		private String Message;
		private String ErrorDetail;

		public String getMessage() {
			return Message;
		}

		public void setMessage(String Message) {
			this.Message = Message;
		}

		public String getErrorDetail() {
			return ErrorDetail;
		}

		public void setErrorDetail(String ErrorDetail) {
			this.ErrorDetail = ErrorDetail;
		}
	}

	/**
	 * Unlike ContentQuestion, options here are bare strings with no ids.
	 */
	public static class DataBean {
		/**
		 * Question : string
		 * Type : string
		 * Options : ["string"]
		 */

		private String Question;
		private String Type;
		private List<String> Options;

		public String getQuestion() {
			return Question;
		}

		public void setQuestion(String Question) {
			this.Question = Question;
		}

		public String getType() {
			return Type;
		}

		public void setType(String Type) {
			this.Type = Type;
		}

		public List<String> getOptions() {
			return Options;
		}

		public void setOptions(List<String> Options) {
			this.Options = Options;
		}
	}
}
