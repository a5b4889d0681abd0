/*
 * Holds a snapshot of a driver's profile, vehicle, position and session values, built in two
 * steps. Callers fill a mutable Builder through chained setters, then call build(). build() passes
 * the Builder to the constructor, which copies every Builder field into the matching DriverInfo
 * field through the Builder's static getters. Fields left unset keep Java defaults (null for
 * objects, zero for numbers). The exception is platform, which the Builder cannot set and which
 * always starts as "Android".
 */
package app.driver;

import java.util.List;

public class DriverInfo {

  /**
   * Mutable accumulator for DriverInfo values. Every field is public, so callers may assign fields
   * directly instead of using the setters. The same Builder can be built more than once, and each
   * build() takes the values held at that moment.
   */
  public static class Builder {
    public String driverNameField;
    public String driverPhoneField;
    public int serviceYearsField;
    public String licensePlateField;
    public String cityCodeField;
    public String companyNameField;
    public String vehicleModelField;
    public long registerTimeField;
    public int seatCountField;
    public long lastOnlineField;
    public long lastLocationTimeField;
    public long createdAtField;

    /**
     * These lists are stored by reference, and neither the setter nor build() copies them. A later
     * change to the list passed in therefore shows up in the Builder and in every DriverInfo built
     * from it.
     */
    public List<Integer> routeIdsField;
    public List<Integer> orderIdsField;

    public float speedField;
    public double latitudeField;
    public double longitudeField;
    public float headingField;
    public float accuracyField;

    public String nicknameField;
    public String avatarUrlField;
    public int ratingField;
    public int levelField;

    public String remarkField;
    public String tokenField;

    /**
     * The static getters take the Builder as an argument rather than reading this; the DriverInfo
     * constructor uses them to read each field. They do no checks, so a null Builder throws
     * NullPointerException.
     */
    public static float getHeading(Builder fileSystemBuilder) {
      return fileSystemBuilder.headingField;
    }

    public static float getAccuracy(Builder fileSystemBuilder) {
      return fileSystemBuilder.accuracyField;
    }

    public static String getNickname(Builder fileSystemBuilder) {
      return fileSystemBuilder.nicknameField;
    }

    public static int getRating(Builder fileSystemBuilder) {
      return fileSystemBuilder.ratingField;
    }

    public static int getLevel(Builder fileSystemBuilder) {
      return fileSystemBuilder.levelField;
    }

    public static String getRemark(Builder fileSystemBuilder) {
      return fileSystemBuilder.remarkField;
    }

    public static String getDriverName(Builder fileSystemBuilder) {
      return fileSystemBuilder.driverNameField;
    }

    public static String getDriverPhone(Builder fileSystemBuilder) {
      return fileSystemBuilder.driverPhoneField;
    }

    public static int getServiceYears(Builder fileSystemBuilder) {
      return fileSystemBuilder.serviceYearsField;
    }

    public static String getLicensePlate(Builder fileSystemBuilder) {
      return fileSystemBuilder.licensePlateField;
    }

    public static double getLatitude(Builder fileSystemBuilder) {
      return fileSystemBuilder.latitudeField;
    }

    public static double getLongitude(Builder fileSystemBuilder) {
      return fileSystemBuilder.longitudeField;
    }

    public static String getCityCode(Builder fileSystemBuilder) {
      return fileSystemBuilder.cityCodeField;
    }

    public static String getCompanyName(Builder fileSystemBuilder) {
      return fileSystemBuilder.companyNameField;
    }

    public static String getVehicleModel(Builder fileSystemBuilder) {
      return fileSystemBuilder.vehicleModelField;
    }

    public static int getSeatCount(Builder fileSystemBuilder) {
      return fileSystemBuilder.seatCountField;
    }

    public static long getRegisterTime(Builder fileSystemBuilder) {
      return fileSystemBuilder.registerTimeField;
    }

    public static long getLastOnline(Builder fileSystemBuilder) {
      return fileSystemBuilder.lastOnlineField;
    }

    public static long getLastLocationTime(Builder fileSystemBuilder) {
      return fileSystemBuilder.lastLocationTimeField;
    }

    public static long getCreatedAt(Builder fileSystemBuilder) {
      return fileSystemBuilder.createdAtField;
    }

    public static List getOrderIds(Builder fileSystemBuilder) {
      return fileSystemBuilder.orderIdsField;
    }

    public static List getRouteIds(Builder fileSystemBuilder) {
      return fileSystemBuilder.routeIdsField;
    }

    public static float getSpeed(Builder fileSystemBuilder) {
      return fileSystemBuilder.speedField;
    }

    public static String getAvatarUrl(Builder fileSystemBuilder) {
      return fileSystemBuilder.avatarUrlField;
    }

    public static String getToken(Builder fileSystemBuilder) {
      return fileSystemBuilder.tokenField;
    }

    /**
     * Each setter stores its argument unchanged, with no range or null check, and returns this so
     * calls can be chained. For example, new Builder().setDriverName("A").setSeatCount(4).build()
     * yields driverName "A", seatCount 4, latitude 0.0 and nickname null.
     */
    public Builder setHeading(float f) {
      this.headingField = f;
      return this;
    }

    public Builder setAccuracy(float f) {
      this.accuracyField = f;
      return this;
    }

    public Builder setNickname(String s) {
      this.nicknameField = s;
      return this;
    }

    public Builder setRating(int i) {
      this.ratingField = i;
      return this;
    }

    public Builder setLevel(int i) {
      this.levelField = i;
      return this;
    }

    public Builder setRemark(String s) {
      this.remarkField = s;
      return this;
    }

    public Builder setDriverName(String s) {
      this.driverNameField = s;
      return this;
    }

    public Builder setDriverPhone(String s) {
      this.driverPhoneField = s;
      return this;
    }

    public Builder setServiceYears(int i) {
      this.serviceYearsField = i;
      return this;
    }

    public Builder setLicensePlate(String s) {
      this.licensePlateField = s;
      return this;
    }

    /**
     * Latitude and longitude are kept as double while speed, heading and accuracy use float; no
     * unit or range is enforced here.
     */
    public Builder setLatitude(double d) {
      this.latitudeField = d;
      return this;
    }

    public Builder setLongitude(double d) {
      this.longitudeField = d;
      return this;
    }

    public Builder setCityCode(String s) {
      this.cityCodeField = s;
      return this;
    }

    public Builder setCompanyName(String s) {
      this.companyNameField = s;
      return this;
    }

    public Builder setVehicleModel(String s) {
      this.vehicleModelField = s;
      return this;
    }

    public Builder setSeatCount(int i) {
      this.seatCountField = i;
      return this;
    }

    public Builder setRegisterTime(long j) {
      this.registerTimeField = j;
      return this;
    }

    public Builder setLastOnline(long j) {
      this.lastOnlineField = j;
      return this;
    }

    public Builder setLastLocationTime(long j) {
      this.lastLocationTimeField = j;
      return this;
    }

    public Builder setCreatedAt(long j) {
      this.createdAtField = j;
      return this;
    }

    public Builder setOrderIds(List<Integer> i) {
      this.orderIdsField = i;
      return this;
    }

    public Builder setRouteIds(List<Integer> i) {
      this.routeIdsField = i;
      return this;
    }

    public Builder setSpeed(float f) {
      this.speedField = f;
      return this;
    }

    public Builder setAvatarUrl(String s) {
      this.avatarUrlField = s;
      return this;
    }

    public Builder setToken(String s) {
      this.tokenField = s;
      return this;
    }

    /**
     * Creates a new DriverInfo from the current values and leaves the Builder usable. Later setter
     * calls do not affect DriverInfo objects already built, except through the shared list
     * references.
     */
    public DriverInfo build() {
      return new DriverInfo(this);
    }
  }

  /**
   * Public and mutable, so values can be changed after build() without going through the Builder.
   */
  public String driverName;
  public String driverPhone;
  public int serviceYears;
  public String licensePlate;
  /**
   * The only field with an initializer and with no Builder counterpart. Every DriverInfo therefore
   * starts with "Android" here unless code assigns the public field afterwards.
   */
  public String platform = "Android";
  public String cityCode;
  public String companyName;
  public String vehicleModel;
  public int seatCount;
  public long registerTime;
  public long lastOnline;
  public long lastLocationTime;
  public long createdAt;

  public float speed;
  public double latitude;
  public double longitude;
  public float heading;
  public float accuracy;

  public String nickname;
  public String avatarUrl;
  public int rating;
  public int level;

  public String remark;
  public String token;

  public List<Integer> routeIds;
  public List<Integer> orderIds;

  /**
   * Copies the Builder's fields one by one, so a field added to Builder also needs a line here, or
   * DriverInfo keeps its default for it. A null builder throws NullPointerException in the first
   * getter call.
   */
  public DriverInfo(Builder builder) {
    driverName = Builder.getDriverName(builder);
    driverPhone = Builder.getDriverPhone(builder);
    serviceYears = Builder.getServiceYears(builder);
    licensePlate = Builder.getLicensePlate(builder);
    cityCode = Builder.getCityCode(builder);
    companyName = Builder.getCompanyName(builder);
    vehicleModel = Builder.getVehicleModel(builder);
    registerTime = Builder.getRegisterTime(builder);
    seatCount = Builder.getSeatCount(builder);
    lastOnline = Builder.getLastOnline(builder);
    lastLocationTime = Builder.getLastLocationTime(builder);
    createdAt = Builder.getCreatedAt(builder);
    // Only the list references are copied, so routeIds and orderIds share their lists with the
    // Builder.
    routeIds = Builder.getRouteIds(builder);
    orderIds = Builder.getOrderIds(builder);
    speed = Builder.getSpeed(builder);
    latitude = Builder.getLatitude(builder);
    longitude = Builder.getLongitude(builder);
    heading = Builder.getHeading(builder);
    accuracy = Builder.getAccuracy(builder);
    nickname = Builder.getNickname(builder);
    avatarUrl = Builder.getAvatarUrl(builder);
    rating = Builder.getRating(builder);
    level = Builder.getLevel(builder);
    remark = Builder.getRemark(builder);
    token = Builder.getToken(builder);
  }
}
