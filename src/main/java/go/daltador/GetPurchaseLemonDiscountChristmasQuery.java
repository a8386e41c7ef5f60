/*
 * Defines a GraphQL query with no variables that asks for two things: the payment object's list of
 * active Android purchase product IDs, and a discount object. The discount object carries a flag,
 * two DATETIME timestamps, a countdown and a list of per-item Android entries. The Apollo runtime
 * takes the operation id, minified document and name from the query and builds the request body
 * through OperationRequestBodyComposer. On a response it calls parse, which hands the JSON to
 * SimpleOperationResponseParser and then to Data.Mapper. Data.Mapper reads the two top-level
 * objects through the Payment and discount mappers, and the discount mapper maps each list element
 * through the Android mapper. Every model class pairs a static $responseFields array with a
 * marshaller that writes those fields back in the same order, and caches its toString and hashCode
 * after first use.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert. The
 * variables type is the plain Operation.Variables because the query takes no arguments.
 */
public final class GetPurchaseLemonDiscountChristmasQuery implements Query<GetPurchaseLemonDiscountChristmasQuery.Data, GetPurchaseLemonDiscountChristmasQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId and passed along through OperationRequestBodyComposer with each
   * request body; it is a fixed value, so editing QUERY_DOCUMENT does not change it.
   */
  public static final String OPERATION_ID = "f54ff4b0c9b95858db343559ea1a1152825d30fab738d418933c9368c5c4dcf4";

  /**
   * Minified once when the class loads. Every selection set asks for __typename because each model
   * class below requires it as a non-null field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetPurchaseLemonDiscountChristmas {\n"
        + "  payment {\n"
        + "    __typename\n"
        + "    androidActivePurchaseProductIDs\n"
        + "  }\n"
        + "  GetPurchaseLemonDiscountChristmas {\n"
        + "    __typename\n"
        + "    DiscountIsBeginning\n"
        + "    DiscountEndTime\n"
        + "    DiscountBeginTime\n"
        + "    DiscountEndTime\n"
        + "    EndCountdown\n"
        + "    Android {\n"
        + "      __typename\n"
        + "      Discount\n"
        + "      DiscountPrice\n"
        + "      Item\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous constant, so name() returns the same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPurchaseLemonDiscountChristmas";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, set by the only constructor and never reassigned.
   */
  private final Operation.Variables variables;

  public GetPurchaseLemonDiscountChristmasQuery() {
    variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPurchaseLemonDiscountChristmasQuery.Data wrapData(GetPurchaseLemonDiscountChristmasQuery.Data data) {
    // Returns its argument unchanged because Data is already the type handed back to callers.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPurchaseLemonDiscountChristmasQuery.Data> responseFieldMapper() {
    // Each call builds a new Data.Mapper, and with it fresh child mappers for Payment and the
    // discount object.
    return new GetPurchaseLemonDiscountChristmasQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetPurchaseLemonDiscountChristmasQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three overloads all end here, either after wrapping bytes in a Buffer or after
    // picking ScalarTypeAdapters.DEFAULT. SimpleOperationResponseParser then drives
    // responseFieldMapper over the JSON.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetPurchaseLemonDiscountChristmasQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a new okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetPurchaseLemonDiscountChristmasQuery.Data> parse(BufferedSource source) throws IOException {
    // With no adapters passed, ScalarTypeAdapters.DEFAULT decides how DATETIME values are decoded,
    // and the Long casts in the discount mapper need that decoding to produce a Long.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetPurchaseLemonDiscountChristmasQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    // minified document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Builder holds no state, so builder().build() is the same as calling the constructor directly.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetPurchaseLemonDiscountChristmasQuery build() {
      return new GetPurchaseLemonDiscountChristmasQuery();
    }
  }

  /**
   * Root result. payment may be null, but the discount object may not, matching the nullable flags
   * true and false in $responseFields.
   */
  public static class Data implements Operation.Data {
    /**
     * Indexes 0 and 1 are used by both marshaller and Mapper.map. Reordering the array without
     * updating those indexes would pair each object with the wrong JSON key.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("payment", "payment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("GetPurchaseLemonDiscountChristmas", "GetPurchaseLemonDiscountChristmas", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Payment payment;

    final GetPurchaseLemonDiscountChristmas GetPurchaseLemonDiscountChristmas;

    /**
     * Cached toString text. volatile makes a value built by one thread visible to others, and
     * transient keeps it out of any Java serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so under volatile ordering a thread that reads true also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Payment payment, GetPurchaseLemonDiscountChristmas GetPurchaseLemonDiscountChristmas) {
      this.payment = payment;
      // The discount object is required. A null here, such as from a response lacking it, is
      // rejected with the given message instead of producing a Data with a missing branch.
      this.GetPurchaseLemonDiscountChristmas = Utils.checkNotNull(GetPurchaseLemonDiscountChristmas, "GetPurchaseLemonDiscountChristmas == null");
    }

    public Payment payment() {
      return this.payment;
    }

    public GetPurchaseLemonDiscountChristmas GetPurchaseLemonDiscountChristmas() {
      return this.GetPurchaseLemonDiscountChristmas;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // payment is nullable, so its marshaller is requested only when payment is present and
          // null is written otherwise. The discount object is written directly because the
          // constructor guarantees it is not null.
          writer.writeObject($responseFields[0], GetPurchaseLemonDiscountChristmasQuery.Data.this.payment != null ? GetPurchaseLemonDiscountChristmasQuery.Data.this.payment.marshaller() : null);
          writer.writeObject($responseFields[1], GetPurchaseLemonDiscountChristmasQuery.Data.this.GetPurchaseLemonDiscountChristmas.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Two threads may both build it, but they
      // produce the same text because the fields are final.
      if ($toString == null) {
        $toString = "Data{"
          + "payment=" + payment + ", "
          + "GetPurchaseLemonDiscountChristmas=" + GetPurchaseLemonDiscountChristmas
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPurchaseLemonDiscountChristmasQuery.Data) {
        GetPurchaseLemonDiscountChristmasQuery.Data that = (GetPurchaseLemonDiscountChristmasQuery.Data) o;
        // Only payment, the one nullable field, gets the null-aware comparison. The discount
        // object is compared directly because it is never null.
        return ((this.payment == null) ? (that.payment == null) : this.payment.equals(that.payment))
         && this.GetPurchaseLemonDiscountChristmas.equals(that.GetPurchaseLemonDiscountChristmas);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's
        // hash, with int overflow wrapping. For a null payment the first step gives 1000003 ^ 0 =
        // 1000003. The next multiply gives 1000006000009, which wraps to -721379959 before the
        // discount object's hash is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (payment == null) ? 0 : payment.hashCode();
        h *= 1000003;
        h ^= GetPurchaseLemonDiscountChristmas.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPurchaseLemonDiscountChristmasQuery.Data> {
      /**
       * Each child mapper is created once per Data.Mapper and reused for every object that mapper
       * reads.
       */
      final Payment.Mapper paymentFieldMapper = new Payment.Mapper();

      final GetPurchaseLemonDiscountChristmas.Mapper getPurchaseLemonDiscountChristmasFieldMapper = new GetPurchaseLemonDiscountChristmas.Mapper();

      @Override
      public GetPurchaseLemonDiscountChristmasQuery.Data map(ResponseReader reader) {
        // payment is declared nullable, so a null JSON value yields null here, which the Data
        // constructor accepts.
        Payment payment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Payment>() {
          @Override
          public Payment read(ResponseReader reader) {
            return paymentFieldMapper.map(reader);
          }
        });
        // Read second, matching $responseFields[1]. A null result is rejected by the Data
        // constructor.
        GetPurchaseLemonDiscountChristmas GetPurchaseLemonDiscountChristmas = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetPurchaseLemonDiscountChristmas>() {
          @Override
          public GetPurchaseLemonDiscountChristmas read(ResponseReader reader) {
            return getPurchaseLemonDiscountChristmasFieldMapper.map(reader);
          }
        });
        return new GetPurchaseLemonDiscountChristmasQuery.Data(payment, GetPurchaseLemonDiscountChristmas);
      }
    }
  }

  /**
   * Holds the typename and the list of product ID strings. The constructor null-checks both,
   * though an empty list is accepted.
   */
  public static class Payment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("androidActivePurchaseProductIDs", "androidActivePurchaseProductIDs", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * toString and hashCode cache their first results. If this list's contents change afterwards,
     * those cached values no longer agree with equals.
     */
    final List<String> androidActivePurchaseProductIDs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Payment(String __typename, List<String> androidActivePurchaseProductIDs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.androidActivePurchaseProductIDs = Utils.checkNotNull(androidActivePurchaseProductIDs, "androidActivePurchaseProductIDs == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<String> androidActivePurchaseProductIDs() {
      return this.androidActivePurchaseProductIDs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to String and written as one list item, in list order. An element
          // of any other type would fail the cast during marshalling.
          writer.writeList($responseFields[1], androidActivePurchaseProductIDs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString((String) $item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Payment{"
          + "__typename=" + __typename + ", "
          + "androidActivePurchaseProductIDs=" + androidActivePurchaseProductIDs
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPurchaseLemonDiscountChristmasQuery.Payment) {
        GetPurchaseLemonDiscountChristmasQuery.Payment that = (GetPurchaseLemonDiscountChristmasQuery.Payment) o;
        return this.__typename.equals(that.__typename)
         && this.androidActivePurchaseProductIDs.equals(that.androidActivePurchaseProductIDs);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= androidActivePurchaseProductIDs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPurchaseLemonDiscountChristmasQuery.Payment> {
      @Override
      public GetPurchaseLemonDiscountChristmasQuery.Payment map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // Reads each item as a string in JSON order. The list field is non-nullable, so the
        // constructor rejects a null list, while an empty array becomes an empty list.
        List<String> androidActivePurchaseProductIDs = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new GetPurchaseLemonDiscountChristmasQuery.Payment(__typename, androidActivePurchaseProductIDs);
      }
    }
  }

  /**
   * Holds a flag, two optional timestamps, an optional countdown and the required per-item list.
   * DiscountIsBeginning is a primitive, so it cannot be null.
   */
  public static class GetPurchaseLemonDiscountChristmas {
    /**
     * The two DATETIME entries come from forCustomType, which is why marshaller and Mapper cast
     * them to ResponseField.CustomTypeField. Building either with another factory would make those
     * casts fail.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("DiscountIsBeginning", "DiscountIsBeginning", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("DiscountEndTime", "DiscountEndTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("DiscountBeginTime", "DiscountBeginTime", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("EndCountdown", "EndCountdown", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("Android", "Android", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean DiscountIsBeginning;

    /**
     * Typed as Long, so the adapter that decodes CustomType.DATETIME must yield a Long for the
     * mapper's cast to succeed.
     */
    final Long DiscountEndTime;

    final Long DiscountBeginTime;

    /**
     * A boxed Integer because the field is declared nullable in $responseFields.
     */
    final Integer EndCountdown;

    final List<Android> Android;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and Android are null-checked. The timestamps and countdown may be null,
     * which equals and hashCode handle case by case.
     */
    public GetPurchaseLemonDiscountChristmas(String __typename, boolean DiscountIsBeginning, Long DiscountEndTime,
        Long DiscountBeginTime, Integer EndCountdown, List<Android> Android) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.DiscountIsBeginning = DiscountIsBeginning;
      this.DiscountEndTime = DiscountEndTime;
      this.DiscountBeginTime = DiscountBeginTime;
      this.EndCountdown = EndCountdown;
      this.Android = Utils.checkNotNull(Android, "Android == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean DiscountIsBeginning() {
      return this.DiscountIsBeginning;
    }

    public Long DiscountEndTime() {
      return this.DiscountEndTime;
    }

    public Long DiscountBeginTime() {
      return this.DiscountBeginTime;
    }

    public Integer EndCountdown() {
      return this.EndCountdown;
    }

    public List<Android> Android() {
      return this.Android;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], DiscountIsBeginning);
          // Timestamps go through writeCustom, so the DATETIME adapter encodes them. An absent
          // timestamp is passed on as null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], DiscountEndTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], DiscountBeginTime);
          writer.writeInt($responseFields[4], EndCountdown);
          // Each element writes itself through its own Android marshaller, giving one nested
          // object per entry in list order.
          writer.writeList($responseFields[5], Android, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Android) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetPurchaseLemonDiscountChristmas{"
          + "__typename=" + __typename + ", "
          + "DiscountIsBeginning=" + DiscountIsBeginning + ", "
          + "DiscountEndTime=" + DiscountEndTime + ", "
          + "DiscountBeginTime=" + DiscountBeginTime + ", "
          + "EndCountdown=" + EndCountdown + ", "
          + "Android=" + Android
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPurchaseLemonDiscountChristmasQuery.GetPurchaseLemonDiscountChristmas) {
        GetPurchaseLemonDiscountChristmasQuery.GetPurchaseLemonDiscountChristmas that = (GetPurchaseLemonDiscountChristmasQuery.GetPurchaseLemonDiscountChristmas) o;
        // Compares __typename, the primitive flag with ==, and the three nullable fields with null
        // checks. The list is compared with List.equals, which pairs Android elements in order
        // through Android.equals.
        return this.__typename.equals(that.__typename)
         && this.DiscountIsBeginning == that.DiscountIsBeginning
         && ((this.DiscountEndTime == null) ? (that.DiscountEndTime == null) : this.DiscountEndTime.equals(that.DiscountEndTime))
         && ((this.DiscountBeginTime == null) ? (that.DiscountBeginTime == null) : this.DiscountBeginTime.equals(that.DiscountBeginTime))
         && ((this.EndCountdown == null) ? (that.EndCountdown == null) : this.EndCountdown.equals(that.EndCountdown))
         && this.Android.equals(that.Android);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag mixes into the hash
        // like any other field.
        h ^= Boolean.valueOf(DiscountIsBeginning).hashCode();
        h *= 1000003;
        // A null field contributes 0, so a null mixes in the same as a value whose hash is 0.
        // equals still tells the two apart.
        h ^= (DiscountEndTime == null) ? 0 : DiscountEndTime.hashCode();
        h *= 1000003;
        h ^= (DiscountBeginTime == null) ? 0 : DiscountBeginTime.hashCode();
        h *= 1000003;
        h ^= (EndCountdown == null) ? 0 : EndCountdown.hashCode();
        h *= 1000003;
        h ^= Android.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPurchaseLemonDiscountChristmasQuery.GetPurchaseLemonDiscountChristmas> {
      /**
       * One instance serves every list element that this mapper reads.
       */
      final Android.Mapper androidFieldMapper = new Android.Mapper();

      @Override
      public GetPurchaseLemonDiscountChristmasQuery.GetPurchaseLemonDiscountChristmas map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        boolean DiscountIsBeginning = reader.readBoolean($responseFields[1]);
        // readCustomType decodes through the adapter for CustomType.DATETIME. The Long cast throws
        // ClassCastException if that adapter yields another type, and a null JSON value stays
        // null.
        Long DiscountEndTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        Long DiscountBeginTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // Returns a boxed Integer, so a null JSON value reaches the constructor as null.
        Integer EndCountdown = reader.readInt($responseFields[4]);
        // There are two reader layers: the ListReader receives each item, and the inner
        // ObjectReader maps that item's object with androidFieldMapper. An empty JSON array gives
        // an empty list, which the constructor accepts.
        List<Android> Android = reader.readList($responseFields[5], new ResponseReader.ListReader<Android>() {
          @Override
          public Android read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Android>() {
              @Override
              public Android read(ResponseReader reader) {
                return androidFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetPurchaseLemonDiscountChristmasQuery.GetPurchaseLemonDiscountChristmas(__typename, DiscountIsBeginning, DiscountEndTime, DiscountBeginTime, EndCountdown, Android);
      }
    }
  }

  /**
   * One entry of the discount object's Android list. All four fields are strings and all are
   * required.
   */
  public static class Android {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Discount", "Discount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("DiscountPrice", "DiscountPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Item", "Item", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept as the raw response string. No number parsing happens in this class.
     */
    final String Discount;

    final String DiscountPrice;

    final String Item;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any null argument is rejected, so none of the accessors below returns null.
     */
    public Android(String __typename, String Discount, String DiscountPrice, String Item) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Discount = Utils.checkNotNull(Discount, "Discount == null");
      this.DiscountPrice = Utils.checkNotNull(DiscountPrice, "DiscountPrice == null");
      this.Item = Utils.checkNotNull(Item, "Item == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String Discount() {
      return this.Discount;
    }

    public String DiscountPrice() {
      return this.DiscountPrice;
    }

    public String Item() {
      return this.Item;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in $responseFields order, which is the same order Mapper.map reads them in.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Discount);
          writer.writeString($responseFields[2], DiscountPrice);
          writer.writeString($responseFields[3], Item);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Android{"
          + "__typename=" + __typename + ", "
          + "Discount=" + Discount + ", "
          + "DiscountPrice=" + DiscountPrice + ", "
          + "Item=" + Item
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPurchaseLemonDiscountChristmasQuery.Android) {
        GetPurchaseLemonDiscountChristmasQuery.Android that = (GetPurchaseLemonDiscountChristmasQuery.Android) o;
        // No null handling is needed because the constructor guarantees that all four fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.Discount.equals(that.Discount)
         && this.DiscountPrice.equals(that.DiscountPrice)
         && this.Item.equals(that.Item);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing as in the other classes, over four strings. If all four string hashes were
        // 0, the result would be 1000003 multiplied by itself four times with int wraparound.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Discount.hashCode();
        h *= 1000003;
        h ^= DiscountPrice.hashCode();
        h *= 1000003;
        h ^= Item.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPurchaseLemonDiscountChristmasQuery.Android> {
      @Override
      public GetPurchaseLemonDiscountChristmasQuery.Android map(ResponseReader reader) {
        // Reads the four strings by index. A null in any of them surfaces as the constructor's
        // null-check failure rather than here.
        String __typename = reader.readString($responseFields[0]);
        String Discount = reader.readString($responseFields[1]);
        String DiscountPrice = reader.readString($responseFields[2]);
        String Item = reader.readString($responseFields[3]);
        return new GetPurchaseLemonDiscountChristmasQuery.Android(__typename, Discount, DiscountPrice, Item);
      }
    }
  }
}
