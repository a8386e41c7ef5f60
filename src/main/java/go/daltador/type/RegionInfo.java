/*
 * Carries eight required location strings and writes them as a GraphQL input object through
 * Apollo's InputFieldMarshaller. A Builder collects the values, and build() checks each one for
 * null before constructing. marshal then writes all eight unconditionally, and equals and a
 * memoized hashCode compare them all. Nothing here is wrapped in Input, so no field can be omitted
 * or sent as an explicit null.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class RegionInfo implements InputType {
  private final String ip;

  private final String city;

  private final String region;

  private final String regionCode;

  private final String country;

  private final String countryCode;

  private final String continentCode;

  private final String utcOffset;

  /**
   * Cached hash and its flag. Both are volatile, so a thread that reads the flag as true also sees
   * the stored hash, and both are transient, so neither is serialized.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private. Builder.build() is the path that ensures the non-null arguments the rest of
   * the class assumes.
   */
  RegionInfo(String ip, String city, String region, String regionCode, String country,
      String countryCode, String continentCode, String utcOffset) {
    this.ip = ip;
    this.city = city;
    this.region = region;
    this.regionCode = regionCode;
    this.country = country;
    this.countryCode = countryCode;
    this.continentCode = continentCode;
    this.utcOffset = utcOffset;
  }

  public String ip() {
    return this.ip;
  }

  public String city() {
    return this.city;
  }

  public String region() {
    return this.region;
  }

  public String regionCode() {
    return this.regionCode;
  }

  public String country() {
    return this.country;
  }

  public String countryCode() {
    return this.countryCode;
  }

  public String continentCode() {
    return this.continentCode;
  }

  public String utcOffset() {
    return this.utcOffset;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // Writes every field on each call with no defined check, so the writer always receives
            // all eight keys in this order.
            writer.writeString("ip", RegionInfo.this.ip);
            writer.writeString("city", RegionInfo.this.city);
            writer.writeString("region", RegionInfo.this.region);
            writer.writeString("regionCode", RegionInfo.this.regionCode);
            writer.writeString("country", RegionInfo.this.country);
            writer.writeString("countryCode", RegionInfo.this.countryCode);
            writer.writeString("continentCode", RegionInfo.this.continentCode);
            writer.writeString("utcOffset", RegionInfo.this.utcOffset);
          }
        };
  }

  /**
   * Starts at 1 and, for each of the eight strings in declaration order, multiplies by 1000003 and
   * XORs in String.hashCode, letting int overflow wrap. Swapping two field values usually changes
   * the result, because each earlier contribution is multiplied again.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.ip.hashCode();
      h *= 1000003;
      h ^= this.city.hashCode();
      h *= 1000003;
      h ^= this.region.hashCode();
      h *= 1000003;
      h ^= this.regionCode.hashCode();
      h *= 1000003;
      h ^= this.country.hashCode();
      h *= 1000003;
      h ^= this.countryCode.hashCode();
      h *= 1000003;
      h ^= this.continentCode.hashCode();
      h *= 1000003;
      h ^= this.utcOffset.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Compares all eight strings with String.equals, so any difference in case or whitespace makes
   * two instances unequal.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegionInfo) {
      RegionInfo that = (RegionInfo) o;
      return this.ip.equals(that.ip)
       && this.city.equals(that.city)
       && this.region.equals(that.region)
       && this.regionCode.equals(that.regionCode)
       && this.country.equals(that.country)
       && this.countryCode.equals(that.countryCode)
       && this.continentCode.equals(that.continentCode)
       && this.utcOffset.equals(that.utcOffset);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String ip;

    private String city;

    private String region;

    private String regionCode;

    private String country;

    private String countryCode;

    private String continentCode;

    private String utcOffset;

    /**
     * Fields start null, so each setter must be called with a non-null value before build()
     * succeeds.
     */
    Builder() {
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public Builder city(String city) {
      this.city = city;
      return this;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder regionCode(String regionCode) {
      this.regionCode = regionCode;
      return this;
    }

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder continentCode(String continentCode) {
      this.continentCode = continentCode;
      return this;
    }

    public Builder utcOffset(String utcOffset) {
      this.utcOffset = utcOffset;
      return this;
    }

    /**
     * Checks run in field order and stop at the first null. For example, with both ip and city
     * missing, the exception message names only ip.
     */
    public RegionInfo build() {
      Utils.checkNotNull(ip, "ip == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(region, "region == null");
      Utils.checkNotNull(regionCode, "regionCode == null");
      Utils.checkNotNull(country, "country == null");
      Utils.checkNotNull(countryCode, "countryCode == null");
      Utils.checkNotNull(continentCode, "continentCode == null");
      Utils.checkNotNull(utcOffset, "utcOffset == null");
      return new RegionInfo(ip, city, region, regionCode, country, countryCode, continentCode, utcOffset);
    }
  }
}
