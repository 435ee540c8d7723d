/*
 * Holds one interaction summary as plain fields with getters and setters. There is a response with
 * a message and an error detail, and a data bean with an event id, a product name, the competitor,
 * comments, notes, one content block and two lists. Nothing here is Parcelable, and no method does
 * more than read or replace a field. Every value is therefore exactly what was last set, or null
 * (0 for the id) if it was never set. Content nests a stage and a list of files; sampling items
 * give a product reference, a name and a quantity.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class InteractionSummary {


    /**
     * Both fields stay null until set, and neither getter substitutes a default.
     */
    private DataBean Data;
    private ResponseBean Response;

    public DataBean getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Beside Message, this response carries ErrorDetail, a second string that is null unless set.
     */
    public static class ResponseBean {
        private String ErrorDetail;
        private String Message;

        public String getErrorDetail() {
            return ErrorDetail;
        }

        public String getMessage() {
            return Message;
        }

        public void setErrorDetail(String ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    public static class DataBean {
        /**
         * A primitive int, so an unset id reads as 0 rather than null.
         */
        private int CallEventId;
        private String ProductName;
        private String Competitor;
        private String Comments;
        private String Notes;
        private ContentBean Content;
        private List<SamplingItemsBean> SamplingItems;
        /**
         * Accompanying entries are plain strings here, unlike InteractionDetail, where each one is
         * an object with a reference id and a name.
         */
        private List<String> AccompaniedBy;

        /**
         * The list getters return the stored list itself, so edits made through the result change
         * this bean.
         */
        public List<String> getAccompaniedBy() {
            return AccompaniedBy;
        }

        public int getCallEventId() {
            return CallEventId;
        }

        public String getComments() {
            return Comments;
        }

        public String getCompetitor() {
            return Competitor;
        }

        public ContentBean getContent() {
            return Content;
        }

        public String getNotes() {
            return Notes;
        }

        public String getProductName() {
            return ProductName;
        }

        public List<SamplingItemsBean> getSamplingItems() {
            return SamplingItems;
        }

        public void setAccompaniedBy(List<String> AccompaniedBy) {
            this.AccompaniedBy = AccompaniedBy;
        }

        public void setCallEventId(int CallEventId) {
            this.CallEventId = CallEventId;
        }

        public void setComments(String Comments) {
            this.Comments = Comments;
        }

        public void setCompetitor(String Competitor) {
            this.Competitor = Competitor;
        }

        public void setContent(ContentBean Content) {
            this.Content = Content;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setSamplingItems(List<SamplingItemsBean> SamplingItems) {
            this.SamplingItems = SamplingItems;
        }

        /**
         * Static nested, so it can be created without a DataBean instance. It pairs a stage string
         * with a list of FilesBean.
         */
        public static class ContentBean {
            private String Stage;
            private List<FilesBean> Files;

            public String getStage() {
                return Stage;
            }

            public List<FilesBean> getFiles() {
                return Files;
            }

            public void setStage(String Stage) {
                this.Stage = Stage;
            }

            public void setFiles(List<FilesBean> Files) {
                this.Files = Files;
            }

            /**
             * One file entry: a name and a download URL, both stored as strings with no checks.
             */
            public static class FilesBean {
                private String FileName;
                private String DownloadUrl;

                public String getDownloadUrl() {
                    return DownloadUrl;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setDownloadUrl(String DownloadUrl) {
                    this.DownloadUrl = DownloadUrl;
                }

                public void setFileName(String FileName) {
                    this.FileName = FileName;
                }
            }
        }

        /**
         * Holds the same three fields as InteractionDetail's sampling item, but is not Parcelable.
         */
        public static class SamplingItemsBean {
            private String SampleProductReferenceId;
            private String SampleProductName;
            /**
             * Defaults to 0 when never set.
             */
            private int SampleProductQuantity;

            public String getSampleProductName() {
                return SampleProductName;
            }

            public int getSampleProductQuantity() {
                return SampleProductQuantity;
            }

            public String getSampleProductReferenceId() {
                return SampleProductReferenceId;
            }

            public void setSampleProductName(String SampleProductName) {
                this.SampleProductName = SampleProductName;
            }

            public void setSampleProductQuantity(int SampleProductQuantity) {
                this.SampleProductQuantity = SampleProductQuantity;
            }

            public void setSampleProductReferenceId(String SampleProductReferenceId) {
                this.SampleProductReferenceId = SampleProductReferenceId;
            }
        }
    }
}
