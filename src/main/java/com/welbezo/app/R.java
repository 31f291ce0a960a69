package com.welbezo.app;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int Languages = 0x7f030000;
        public static int com_google_android_gms_fonts_certs = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030002;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030003;
        public static int preloaded_fonts = 0x7f030004;
    }

    public static final class color {
        private color() {}

        public static int black = 0x7f060021;
        public static int black_night = 0x7f060022;
        public static int green = 0x7f06006a;
        public static int green_night = 0x7f06006b;
        public static int grey = 0x7f06006c;
        public static int greyLight = 0x7f06006d;
        public static int greyLight_night = 0x7f06006e;
        public static int grey_night = 0x7f06006f;
        public static int ic_launcher_background = 0x7f060072;
        public static int item_icon_color = 0x7f060073;
        public static int orange = 0x7f060301;
        public static int orange_night = 0x7f060302;
        public static int primaryColor = 0x7f060303;
        public static int primaryColorLight = 0x7f060304;
        public static int primaryColorLight_night = 0x7f060305;
        public static int primaryColor_night = 0x7f060306;
        public static int white = 0x7f06031d;
        public static int white_night = 0x7f06031e;
    }

    public static final class drawable {
        private drawable() {}

        public static int accept = 0x7f080078;
        public static int admin = 0x7f080079;
        public static int admin_items = 0x7f08007a;
        public static int admin_items_red = 0x7f08007b;
        public static int auth_require = 0x7f08007c;
        public static int back_arrow = 0x7f08007f;
        public static int banner_bg = 0x7f080080;
        public static int cart = 0x7f080089;
        public static int darkmode = 0x7f08009d;
        public static int decline = 0x7f08009e;
        public static int document_preview = 0x7f0800a4;
        public static int green_bg = 0x7f0800a7;
        public static int green_bordered_bg = 0x7f0800a8;
        public static int grey_bg = 0x7f0800a9;
        public static int grey_border = 0x7f0800aa;
        public static int grey_border_image = 0x7f0800ab;
        public static int grey_dashed_registration = 0x7f0800ac;
        public static int hamburger = 0x7f0800ad;
        public static int hey = 0x7f0800ae;
        public static int home = 0x7f0800af;
        public static int home1 = 0x7f0800b0;
        public static int ic_launcher_background = 0x7f0800bb;
        public static int ic_launcher_foreground = 0x7f0800bc;
        public static int img1 = 0x7f0800c5;
        public static int img2 = 0x7f0800c6;
        public static int img3 = 0x7f0800c7;
        public static int lightmode = 0x7f0800c8;
        public static int login_border = 0x7f0800c9;
        public static int logo = 0x7f0800ca;
        public static int logout = 0x7f0800cb;
        public static int management = 0x7f0800d7;
        public static int payment = 0x7f080115;
        public static int phone = 0x7f080116;
        public static int plus = 0x7f080117;
        public static int rice = 0x7f080118;
        public static int search = 0x7f080119;
        public static int search_bg = 0x7f08011a;
        public static int setting = 0x7f08011b;
        public static int silver = 0x7f08011c;
        public static int user = 0x7f080120;
        public static int vendor = 0x7f080121;
        public static int vendor_add = 0x7f080122;
        public static int vendor_list = 0x7f080123;
    }

    public static final class font {
        private font() {}

        public static int inika = 0x7f090000;
    }

    public static final class id {
        private id() {}

        public static int AboutUsers = 0x7f0a0001;
        public static int AdminLoginBTN = 0x7f0a0002;
        public static int Admin_TotalProductCount = 0x7f0a0003;
        public static int Admin_TotalVendorCount = 0x7f0a0004;
        public static int Admingroup = 0x7f0a0005;
        public static int AllProductsRecycler = 0x7f0a0006;
        public static int AllVendorsRecycler = 0x7f0a0007;
        public static int AvailabilityStatus_Time = 0x7f0a0008;
        public static int AvailabilityStatus_Time_Product = 0x7f0a0009;
        public static int CityLinear = 0x7f0a000d;
        public static int DescriptionTitle_ProductDetails = 0x7f0a000e;
        public static int DescriptionTitle_VendorDetails = 0x7f0a000f;
        public static int Description_ProductDetails = 0x7f0a0010;
        public static int Description_VendorDetails = 0x7f0a0011;
        public static int FeaturedProductText = 0x7f0a0013;
        public static int FeaturedVendorText = 0x7f0a0014;
        public static int FrameLayout = 0x7f0a0015;
        public static int FrameLayoutAdmin = 0x7f0a0016;
        public static int Help = 0x7f0a0017;
        public static int HomeLayout = 0x7f0a0018;
        public static int Input_AadhaarRegistration = 0x7f0a0019;
        public static int Input_AddressRegistration = 0x7f0a001a;
        public static int Input_EmailProductAdd = 0x7f0a001b;
        public static int Input_EmailRegistration = 0x7f0a001c;
        public static int Input_GSTRegistration = 0x7f0a001d;
        public static int Input_NameProductAdd = 0x7f0a001e;
        public static int Input_NameRegistration = 0x7f0a001f;
        public static int Input_PANRegistration = 0x7f0a0020;
        public static int Input_PhoneRegistration = 0x7f0a0021;
        public static int Input_PriceProductAdd = 0x7f0a0022;
        public static int Input_UnitProductAdd = 0x7f0a0023;
        public static int LinearLoginAsAdmin = 0x7f0a0024;
        public static int LinearLoginAsUser = 0x7f0a0025;
        public static int LogoutAdminGroup = 0x7f0a0026;
        public static int NavigationView = 0x7f0a0029;
        public static int NavigationViewAdmin = 0x7f0a002a;
        public static int NewVendorAddIcon = 0x7f0a002b;
        public static int PrivacyPolicy = 0x7f0a002c;
        public static int ProductDetails_Image = 0x7f0a002d;
        public static int ProductImageOnItem = 0x7f0a002e;
        public static int ProductListIcon = 0x7f0a002f;
        public static int ProductListProgressBar = 0x7f0a0030;
        public static int ProductNameText_VendorDetails = 0x7f0a0031;
        public static int Product_EmailText = 0x7f0a0032;
        public static int Product_NameText = 0x7f0a0033;
        public static int Product_PerUnitText = 0x7f0a0034;
        public static int Product_PriceText = 0x7f0a0035;
        public static int Product_ProductImageText = 0x7f0a0036;
        public static int Product_TextTitle = 0x7f0a0037;
        public static int RecyclerBanner = 0x7f0a0038;
        public static int RecyclerProduct = 0x7f0a0039;
        public static int RecyclerVendors = 0x7f0a003a;
        public static int RegisterAadharText = 0x7f0a003b;
        public static int RegisterAddressText = 0x7f0a003c;
        public static int RegisterBannerText = 0x7f0a003d;
        public static int RegisterCityText = 0x7f0a003e;
        public static int RegisterEmailText = 0x7f0a003f;
        public static int RegisterGSText = 0x7f0a0040;
        public static int RegisterNameText = 0x7f0a0041;
        public static int RegisterPANText = 0x7f0a0042;
        public static int RegisterPhoneText = 0x7f0a0043;
        public static int RegisterProfileImageText = 0x7f0a0044;
        public static int RegisterStateext = 0x7f0a0045;
        public static int ScrollImage = 0x7f0a004b;
        public static int StateLinear = 0x7f0a004c;
        public static int Theme = 0x7f0a004f;
        public static int VendorImageOnItem = 0x7f0a0050;
        public static int VendorListProgressBar = 0x7f0a0051;
        public static int VendorNameText_VendorDetails = 0x7f0a0052;
        public static int VendorVerifyProgressBar = 0x7f0a0053;
        public static int activityNavigationBarAdminLogin = 0x7f0a008b;
        public static int activityNavigationBarHomePage = 0x7f0a008c;
        public static int activityNavigationBarProductDetails = 0x7f0a008d;
        public static int activityNavigationBarProduct_ = 0x7f0a008e;
        public static int activityNavigationBarRegister = 0x7f0a008f;
        public static int activityNavigationBarVendorPage = 0x7f0a0090;
        public static int addItem = 0x7f0a0093;
        public static int addProduct_AdminPanel = 0x7f0a0094;
        public static int addVendorSideNavigation = 0x7f0a0095;
        public static int addressVendor = 0x7f0a0096;
        public static int adminImage = 0x7f0a0099;
        public static int admin_drawerLayout = 0x7f0a009a;
        public static int amountText = 0x7f0a00a0;
        public static int authRequireFor_Vendor = 0x7f0a00a8;
        public static int backBTN = 0x7f0a00ad;
        public static int bottomNav = 0x7f0a00b5;
        public static int callVendorBTN = 0x7f0a00bd;
        public static int cardView = 0x7f0a00bf;
        public static int cardView2 = 0x7f0a00c0;
        public static int cardView_Image = 0x7f0a00c1;
        public static int changeThemeContainer = 0x7f0a00cb;
        public static int citySpinner_Registration = 0x7f0a00d0;
        public static int constraintLayout = 0x7f0a00da;
        public static int continueONCheckout = 0x7f0a00df;
        public static int darkModeImage = 0x7f0a00ea;
        public static int dashboardAdmin = 0x7f0a00eb;
        public static int dashboardTitle = 0x7f0a00ec;
        public static int diamondCard = 0x7f0a00fa;
        public static int diamondPackage_plan = 0x7f0a00fb;
        public static int diamondPlanRB = 0x7f0a00fc;
        public static int emailText = 0x7f0a0115;
        public static int goldCard = 0x7f0a0131;
        public static int goldPackage_plan = 0x7f0a0132;
        public static int goldPlanRB = 0x7f0a0133;
        public static int heyImage = 0x7f0a013b;
        public static int homeSideNavigation = 0x7f0a0140;
        public static int iconBack = 0x7f0a0144;
        public static int iconBack_ProductAdd = 0x7f0a0145;
        public static int iconBack_Registration = 0x7f0a0146;
        public static int iconHamburger = 0x7f0a0147;
        public static int iconHamburgerAdmin = 0x7f0a0148;
        public static int imageView = 0x7f0a014f;
        public static int itemCountText = 0x7f0a0157;
        public static int lightModeImage = 0x7f0a0161;
        public static int linearLayout = 0x7f0a0165;
        public static int logOutGroup = 0x7f0a0168;
        public static int logoutGroupAdmin = 0x7f0a0169;
        public static int main = 0x7f0a016b;
        public static int matchHome = 0x7f0a016e;
        public static int nav_logout = 0x7f0a01a8;
        public static int noVendroPending = 0x7f0a01b5;
        public static int passwordText = 0x7f0a01d6;
        public static int paymentImageView = 0x7f0a01da;
        public static int planRadioGroup = 0x7f0a01de;
        public static int priceProduct = 0x7f0a01e2;
        public static int productDetails_AmountPerUnit = 0x7f0a01e3;
        public static int productName = 0x7f0a01e4;
        public static int productsSideNavigation = 0x7f0a01e5;
        public static int profileSideNavigation = 0x7f0a01e6;
        public static int progressBar_DashboardAdminProducts = 0x7f0a01e7;
        public static int progressBar_DashboardAdminVendor = 0x7f0a01e8;
        public static int registerTextTitle = 0x7f0a01ee;
        public static int searchLinearBox = 0x7f0a0201;
        public static int searchLinearBoxProduct = 0x7f0a0202;
        public static int searchLinearBoxVendor = 0x7f0a0203;
        public static int setting_setting = 0x7f0a0211;
        public static int settings = 0x7f0a0212;
        public static int silverPackage_plan = 0x7f0a0219;
        public static int silverPlanRB = 0x7f0a021a;
        public static int statusSpinner_Registration = 0x7f0a0236;
        public static int subtractItem = 0x7f0a023b;
        public static int textView5 = 0x7f0a0252;
        public static int textView7 = 0x7f0a0253;
        public static int uploadBannerText_ONTAP = 0x7f0a0271;
        public static int uploadProfileText_ONTAP = 0x7f0a0272;
        public static int uploadSS_Text = 0x7f0a0273;
        public static int uploadedBannerImageView = 0x7f0a0274;
        public static int uploadedProductImageView = 0x7f0a0275;
        public static int uploadedProfileImageView = 0x7f0a0276;
        public static int uploadedScreenShortPreview = 0x7f0a0277;
        public static int userMessageAboutScreenShort = 0x7f0a0279;
        public static int vendorListIcon = 0x7f0a027a;
        public static int vendorListSideNavigation = 0x7f0a027b;
        public static int vendorName = 0x7f0a027c;
        public static int vendorVerification_Accept = 0x7f0a027d;
        public static int vendorVerification_Decline = 0x7f0a027e;
    }

    public static final class layout {
        private layout() {}

        public static int activity_admin_home = 0x7f0d001c;
        public static int activity_admin_login = 0x7f0d001d;
        public static int activity_checkout_page = 0x7f0d001e;
        public static int activity_joining_form = 0x7f0d001f;
        public static int activity_login_app_page = 0x7f0d0020;
        public static int activity_main = 0x7f0d0021;
        public static int activity_product_add = 0x7f0d0022;
        public static int activity_product_details = 0x7f0d0023;
        public static int activity_product_page = 0x7f0d0024;
        public static int activity_purchase_plan = 0x7f0d0025;
        public static int activity_splash_screen = 0x7f0d0026;
        public static int activity_user_login_page = 0x7f0d0027;
        public static int activity_user_register_page = 0x7f0d0028;
        public static int activity_vendor_details = 0x7f0d0029;
        public static int activity_vendor_page = 0x7f0d002a;
        public static int banner_item = 0x7f0d002b;
        public static int fragment_admin_dashboard = 0x7f0d003c;
        public static int fragment_product_list = 0x7f0d003d;
        public static int fragment_setting = 0x7f0d003e;
        public static int fragment_vendor_list = 0x7f0d003f;
        public static int fragment_vendor_verify = 0x7f0d0040;
        public static int product_item = 0x7f0d007c;
        public static int spinner_item = 0x7f0d0080;
        public static int vender_item = 0x7f0d0082;
        public static int vender_verify_item = 0x7f0d0083;
    }

    public static final class menu {
        private menu() {}

        public static int admin_options = 0x7f0f0000;
        public static int nav_menu = 0x7f0f0001;
        public static int navigation_menu = 0x7f0f0002;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f13001c;
        public static int default_web_client_id = 0x7f130041;
        public static int firebase_database_url = 0x7f130047;
        public static int gcm_defaultSenderId = 0x7f130048;
        public static int google_api_key = 0x7f130049;
        public static int google_app_id = 0x7f13004a;
        public static int google_crash_reporting_api_key = 0x7f13004b;
        public static int google_storage_bucket = 0x7f13004c;
        public static int hello_blank_fragment = 0x7f13004d;
        public static int nav_close = 0x7f1300b5;
        public static int nav_open = 0x7f1300b6;
        public static int project_id = 0x7f1300bc;
        public static int selected_item = 0x7f1300c1;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_WelbeZo = 0x7f14004b;
        public static int MyCardViewOverlay = 0x7f140137;
        public static int Theme_WelbeZo = 0x7f14020d;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;
    }
}
