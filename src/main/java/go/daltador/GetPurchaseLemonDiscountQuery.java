/*
 * Defines a parameterless GraphQL query for the Apollo Android runtime. The query fetches the
 * payment object's list of active Android purchase product IDs and a discount record with its
 * timing fields and per-item Android prices. The outer class supplies the operation id, the
 * minified document and empty variables. Its parse overloads hand the response to
 * SimpleOperationResponseParser, which runs Data.Mapper; that mapper hands each nested object to
 * the Mapper of Payment, GetPurchaseLemonDiscount or Android. Each model's marshaller walks the
 * same $responseFields array as its mapper, so reading and writing cover identical keys, and every
 * model is immutable with a lazily cached toString and hashCode.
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

public final class GetPurchaseLemonDiscountQuery implements Query<GetPurchaseLemonDiscountQuery.Data, GetPurchaseLemonDiscountQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and read from there by OperationRequestBodyComposer. It is kept as
   * an opaque constant and must stay paired with QUERY_DOCUMENT if the server identifies
   * operations by id.
   */
  public static final String OPERATION_ID = "4559617943dc6150a6c1ff79903383174328253f0caa8b3e06af354446214848";

  /**
   * Minified once when the class loads, so every request reuses the compact string. The selections
   * here must match the keys listed in the $responseFields arrays below, because the mappers look
   * values up by those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query GetPurchaseLemonDiscount {\n"
          + "  payment {\n"
          + "    __typename\n"
          + "    androidActivePurchaseProductIDs\n"
          + "  }\n"
          + "  GetPurchaseLemonDiscount {\n"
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
   * A single anonymous instance shared by every query object and returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPurchaseLemonDiscount";
    }
  };

  /**
   * The query declares no variables, so the shared empty set is used and the request body carries
   * no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call; each Data.Mapper builds and then reuses its own child mappers for
    // the nested objects.
    return new Data.Mapper();
  }

  /**
   * Builder holds no settings, so builder().build() is equivalent to constructing the query
   * directly.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON envelope, passes the data object to responseFieldMapper(),
    // and collects any errors into the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so both ByteString overloads end up on the
    // BufferedSource path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT. GetPurchaseLemonDiscount.Mapper casts its DATETIME
    // values to Long, so whatever adapters are in effect must turn those scalars into Long.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean no automatic persisted query and the full query document
    // included; the no-argument overload below sends the same body with default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // The raw and wrapped data types are the same class, so no conversion takes place.
    return data;
  }

  /**
   * Root of the response: payment may be null, while GetPurchaseLemonDiscount is required.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is payment and index 1 is the discount object; the marshaller and Mapper address the
     * entries by index. The fourth argument marks payment optional (true) and the discount object
     * required (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("payment", "payment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("GetPurchaseLemonDiscount", "GetPurchaseLemonDiscount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Payment payment;

    final GetPurchaseLemonDiscount GetPurchaseLemonDiscount;

    /**
     * The three cache fields are transient, so they are left out of Java serialization, and
     * volatile, so a finished value written by one thread is visible to others; a race only
     * recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null payment is stored as is, but a null discount object makes checkNotNull throw with the
     * given message.
     */
    public Data(Payment payment, GetPurchaseLemonDiscount GetPurchaseLemonDiscount) {
      this.payment = payment;
      this.GetPurchaseLemonDiscount = Utils.checkNotNull(GetPurchaseLemonDiscount, "GetPurchaseLemonDiscount == null");
    }

    public Payment payment() {
      return this.payment;
    }

    public GetPurchaseLemonDiscount GetPurchaseLemonDiscount() {
      return this.GetPurchaseLemonDiscount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for a missing payment instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], payment != null? payment.marshaller(): null);
          writer.writeObject($responseFields[1], GetPurchaseLemonDiscount.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards, which is sound because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "payment=" + payment + ", "
          + "GetPurchaseLemonDiscount=" + GetPurchaseLemonDiscount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison for the optional payment; the required discount object is compared
        // directly.
        return ((this.payment == null) ? (that.payment == null) : this.payment.equals(that.payment))
         && this.GetPurchaseLemonDiscount.equals(that.GetPurchaseLemonDiscount);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the flag is set, and both are volatile, so a thread that sees
      // the flag as true also sees the finished hash.
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with wrapping
        // int overflow. For example, with payment null, h becomes 1000003, stays 1000003 after XOR
        // 0, and the next multiply wraps 1000006000009 to -721379959 before the discount hash is
        // XOR-ed in.
        int h = 1;
        h *= 1000003;
        h ^= (payment == null) ? 0 : payment.hashCode();
        h *= 1000003;
        h ^= GetPurchaseLemonDiscount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The child mappers are created once per Data.Mapper and reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Payment.Mapper paymentFieldMapper = new Payment.Mapper();

      final GetPurchaseLemonDiscount.Mapper getPurchaseLemonDiscountFieldMapper = new GetPurchaseLemonDiscount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // payment arrives as null when the response holds null for it, which the Data constructor
        // accepts.
        final Payment payment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Payment>() {
          @Override
          public Payment read(ResponseReader reader) {
            return paymentFieldMapper.map(reader);
          }
        });
        // A null discount object read here makes the Data constructor below throw, so a response
        // without it fails mapping.
        final GetPurchaseLemonDiscount GetPurchaseLemonDiscount = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetPurchaseLemonDiscount>() {
          @Override
          public GetPurchaseLemonDiscount read(ResponseReader reader) {
            return getPurchaseLemonDiscountFieldMapper.map(reader);
          }
        });
        return new Data(payment, GetPurchaseLemonDiscount);
      }
    }
  }

  public static final class Builder {
    Builder() {
    }

    public GetPurchaseLemonDiscountQuery build() {
      return new GetPurchaseLemonDiscountQuery();
    }
  }

  /**
   * Payment requires both its typename and its product-ID list.
   */
  public static class Payment {
    /**
     * Index 0 is the typename and index 1 the list; the marshaller and Mapper rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("androidActivePurchaseProductIDs", "androidActivePurchaseProductIDs", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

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
          // The raw List is cast back to List<String>, which holds because the constructor's type
          // declares String elements; each one is written as a plain string item.
          writer.writeList($responseFields[1], androidActivePurchaseProductIDs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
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
      if (o instanceof Payment) {
        Payment that = (Payment) o;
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

    public static final class Mapper implements ResponseFieldMapper<Payment> {
      @Override
      public Payment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per element, so every product ID is read as a
        // string.
        final List<String> androidActivePurchaseProductIDs = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Payment(__typename, androidActivePurchaseProductIDs);
      }
    }
  }

  /**
   * Holds the discount window, a required flag, an optional countdown and the required list of
   * Android price entries.
   */
  public static class GetPurchaseLemonDiscount {
    /**
     * Entries 2 and 3 are DATETIME custom scalars and entry 4 is an int, all three nullable; entry
     * 1 and the list at entry 5 are required. The marshaller and Mapper rely on this order.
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

    /**
     * A primitive boolean, because the field is declared required and can never be null.
     */
    final boolean DiscountIsBeginning;

    /**
     * Holds the DATETIME value as produced by the scalar adapter; it is null when the response
     * omits it.
     */
    final Long DiscountEndTime;

    final Long DiscountBeginTime;

    /**
     * Nullable, so callers must handle a missing countdown before unboxing.
     */
    final Integer EndCountdown;

    final List<Android> Android;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetPurchaseLemonDiscount(String __typename, boolean DiscountIsBeginning,
        Long DiscountEndTime, Long DiscountBeginTime,
        Integer EndCountdown, List<Android> Android) {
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

    /**
     * 이벤트 종료 시간
     */
    public Long DiscountEndTime() {
      return this.DiscountEndTime;
    }

    /**
     * 이벤트 시작 시간
     */
    public Long DiscountBeginTime() {
      return this.DiscountBeginTime;
    }

    /**
     * 이벤트 종료까지 남은 시간
     */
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
          // The cast is needed because writeCustom takes a CustomTypeField. Only the forCustomType
          // entries at indexes 2 and 3 have that type, so pointing these lines at other indexes
          // would raise ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], DiscountEndTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], DiscountBeginTime);
          writer.writeInt($responseFields[4], EndCountdown);
          // Each Android entry is written as a nested object through its own marshaller.
          writer.writeList($responseFields[5], Android, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Android $item : (List<Android>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Null optional fields show up as the text null in the cached string.
        $toString = "GetPurchaseLemonDiscount{"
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
      if (o instanceof GetPurchaseLemonDiscount) {
        GetPurchaseLemonDiscount that = (GetPurchaseLemonDiscount) o;
        // The nullable Long and Integer fields use null-safe equals; the primitive flag uses ==.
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
        // The flag is hashed through Boolean.valueOf, which gives 1231 for true and 1237 for
        // false.
        h ^= Boolean.valueOf(DiscountIsBeginning).hashCode();
        h *= 1000003;
        // Null optional fields contribute 0, so a null and a value whose hash is 0 cannot be told
        // apart at this step.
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

    public static final class Mapper implements ResponseFieldMapper<GetPurchaseLemonDiscount> {
      /**
       * Created once per Mapper and shared by every element of the Android list.
       */
      final Android.Mapper androidFieldMapper = new Android.Mapper();

      @Override
      public GetPurchaseLemonDiscount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean DiscountIsBeginning = reader.readBoolean($responseFields[1]);
        // readCustomType returns the adapter's output as Object. The Long cast throws
        // ClassCastException if the DATETIME adapter in use produces any other type.
        final Long DiscountEndTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Long DiscountBeginTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // readInt yields a boxed Integer, so an absent countdown stays null instead of becoming 0.
        final Integer EndCountdown = reader.readInt($responseFields[4]);
        // Each list element is read as an object and handed to the shared androidFieldMapper; an
        // empty list maps to an empty list.
        final List<Android> Android = reader.readList($responseFields[5], new ResponseReader.ListReader<Android>() {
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
        // The constructor enforces the non-null typename and list after all fields are read.
        return new GetPurchaseLemonDiscount(__typename, DiscountIsBeginning, DiscountEndTime, DiscountBeginTime, EndCountdown, Android);
      }
    }
  }

  /**
   * One Android price entry. All four fields are required strings, and Discount and DiscountPrice
   * are kept as text with no numeric parsing.
   */
  public static class Android {
    /**
     * The marshaller and Mapper address these four string fields by index in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Discount", "Discount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("DiscountPrice", "DiscountPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Item", "Item", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String Discount;

    final String DiscountPrice;

    final String Item;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Android(String __typename, String Discount,
        String DiscountPrice, String Item) {
      // Each of the four values is checked, so mapping fails if the response omits any of them.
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
        // Values are printed as they are, so an empty string shows as nothing after the equals
        // sign.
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
      if (o instanceof Android) {
        Android that = (Android) o;
        // Every field is required, so plain equals is used without null guards.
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
        // Uses the same multiply-and-XOR fold as the other models, over four string hashes.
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

    public static final class Mapper implements ResponseFieldMapper<Android> {
      @Override
      public Android map(ResponseReader reader) {
        // Each read uses the entry at the same index the marshaller writes, so the same keys are
        // read and written.
        final String __typename = reader.readString($responseFields[0]);
        final String Discount = reader.readString($responseFields[1]);
        final String DiscountPrice = reader.readString($responseFields[2]);
        final String Item = reader.readString($responseFields[3]);
        return new Android(__typename, Discount, DiscountPrice, Item);
      }
    }
  }
}
