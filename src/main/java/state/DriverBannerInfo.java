package state;

/**
 * The home screen's banner; a new one shows nothing.
 */
public final class DriverBannerInfo {
    public final Company company;
    public final String title;
    public final String message;
    public final String phone;

    public DriverBannerInfo() {
        this(new Company(""), "", "", "");
    }

    public DriverBannerInfo(Company company, String title, String message, String phone) {
        this.company = company;
        this.title = title;
        this.message = message;
        this.phone = phone;
    }

    /**
     * The driver's company; its logo URL is blank without a logo.
     */
    public static final class Company {
        public final String logoUrl;

        public Company(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
