/*
 * Mutable holder of one notification's fields, with getter and setter pairs and no logic. Nothing
 * is set on construction, so strings start null, notificationId 0 and downloaded false.
 */
package promo.content;

public class NotificationPayload {

    private String title;
    /**
     * Held as an int, while fcmId stays a string; the handlers turn the FCMId string into an int
     * with Integer.parseInt.
     */
    private int notificationId;
    /**
     * This is boxed, so it stays null until set. Unboxing a null getSeen() result into a boolean
     * throws NullPointerException, unlike the primitive downloaded.
     */
    private Boolean seen;
    private String name;
    private String referenceId;
    private String employeeId;
    private String fcmId;
    private String body;
    /**
     * As a slide-strip entry: whether the presentation is on the device, so picking it can open it.
     */
    private boolean downloaded;

    public String getTitle() {
        return title;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Boolean getSeen() {
        return seen;
    }

    public String getName() {
        return name;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getBody() {
        return body;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
