/*
 * Describes one GraphQL query with no variables that asks for a `payment` object and a
 * `GetPurchaseLemonDiscountHalloween` object, and turns JSON responses into immutable value
 * objects. Parsing starts in `parse`, which hands this operation to Apollo's
 * `SimpleOperationResponseParser`. That parser uses `Data.Mapper`, which passes each nested object
 * to the `Mapper` of its own class. Each class keeps a `$responseFields` array that both its
 * `Mapper` and its `marshaller()` index by position, so a marshalled object reads back into an
 * equal one. `equals` compares every field and treats a nullable field as equal only when both
 * sides are null or both values are equal; `hashCode` and `toString` cache their results after the
 * first call.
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

public final class GetPurchaseLemonDiscountHalloweenQuery implements Query<GetPurchaseLemonDiscountHalloweenQuery.Data, GetPurchaseLemonDiscountHalloweenQuery.Data, Operation.Variables> {
  /**
   * Returned by `operationId()` and used by the request body composer. It is paired with
   * `QUERY_DOCUMENT`, so if the query text is edited, this constant must be changed along with it
   * or the two will no longer describe the same operation.
   */
  public static final String OPERATION_ID = "e173ea7633c5e1949920a4346cc013f4e4af599b7f459b1441064cfa3350a54e";

  /**
   * Minified once, when the class loads. Each selected field name must match a `ResponseField` in
   * the `$responseFields` array of the class that reads it, because the mappers look values up by
   * those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetPurchaseLemonDiscountHalloween {\n"
      + "  payment {\n"
      + "    __typename\n"
      + "    androidActivePurchaseProductIDs\n"
      + "  }\n"
      + "  GetPurchaseLemonDiscountHalloween {\n"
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
   * A single shared instance whose `name()` equals the operation name written in `QUERY_DOCUMENT`.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPurchaseLemonDiscountHalloween";
    }
  };

  /**
   * The query declares no variables, so every instance shares the empty variables object and all
   * instances are interchangeable.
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

  /**
   * Returns a new mapper on each call. The mapper holds its child mappers as fields, so one `map`
   * call reuses them for every nested object it reads.
   */
  @Override
  public ResponseFieldMapper<GetPurchaseLemonDiscountHalloweenQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every `parse` overload ends here. The other overloads supply `ScalarTypeAdapters.DEFAULT` and
   * wrap a `ByteString` in a `Buffer` before delegating.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio `Buffer` so that the `BufferedSource` overload can read
    // them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses the defaults of no automatic persisted query and including the full query document, as
    // the no-argument overload below does.
    return OperationRequestBodyComposer.compose(this, false,  true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false,  true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets callers choose persisted-query mode and whether to send the document text. The other
    // two overloads fix these flags at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * The package-private constructor means callers get a builder through `builder()`. With no
   * variables to set, `build()` only creates a new query.
   */
  public static final class Builder {
    Builder() {
    }

    public GetPurchaseLemonDiscountHalloweenQuery build() {
      return new GetPurchaseLemonDiscountHalloweenQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is `payment`, marked optional (true), so a missing or null value is allowed. Index 1
     * is `GetPurchaseLemonDiscountHalloween`, marked required (false). The constructor and
     * marshaller below follow these flags.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("payment", "payment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("GetPurchaseLemonDiscountHalloween", "GetPurchaseLemonDiscountHalloween", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final Payment payment;

    final GetPurchaseLemonDiscountHalloween GetPurchaseLemonDiscountHalloween;

    public Data(
        Payment payment,
        GetPurchaseLemonDiscountHalloween GetPurchaseLemonDiscountHalloween) {
      this.payment = payment;
      // `payment` may be null, but a null discount object fails here with the message
      // "GetPurchaseLemonDiscountHalloween == null". A response whose discount object is null
      // therefore does not produce a `Data`.
      this.GetPurchaseLemonDiscountHalloween = Utils.checkNotNull(GetPurchaseLemonDiscountHalloween, "GetPurchaseLemonDiscountHalloween == null");
    }

    public Payment payment() {
      return payment;
    }

    public GetPurchaseLemonDiscountHalloween GetPurchaseLemonDiscountHalloween() {
      return GetPurchaseLemonDiscountHalloween;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null `payment` is written as a null object instead of dereferencing it, which
          // mirrors the optional flag in `$responseFields[0]`.
          writer.writeObject($responseFields[0], payment != null ? payment.marshaller() : null);
          writer.writeObject($responseFields[1], GetPurchaseLemonDiscountHalloween.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached. Every field is final, so the cached text never goes stale; two
      // threads can race to build it, and both produce the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "payment=" + payment + ", "
          + "GetPurchaseLemonDiscountHalloween=" + GetPurchaseLemonDiscountHalloween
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
        // Null `payment` values are equal only to each other; the required field is compared
        // directly because the constructor guarantees it is non-null.
        return ((this.payment == null) ? (that.payment == null) : this.payment.equals(that.payment))
         && this.GetPurchaseLemonDiscountHalloween.equals(that.GetPurchaseLemonDiscountHalloween);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as every `hashCode` here: start at 1, then for each field multiply by
      // 1000003 and XOR in that field's hash, with a null field counting as 0. With `payment` null
      // and a child hash of 5, h is 1*1000003 = 1000003, then 1000003 ^ 0 = 1000003, then
      // 1000003*1000003 wraps in int arithmetic before 5 is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (payment == null) ? 0 : payment.hashCode();
        h *= 1000003;
        h ^= GetPurchaseLemonDiscountHalloween.hashCode();
        // `$hashCode` is written before the volatile flag, so any thread that sees
        // `$hashCodeMemoized` as true also sees the finished hash and never reads a stale 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * These cache fields are transient and volatile. They are excluded from serialization, and
     * their writes become visible across threads without locking.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per `Data.Mapper` and shared by every `map` call on it, which works because
       * `Payment.Mapper` keeps no state between calls.
       */
      final Payment.Mapper paymentFieldMapper = new Payment.Mapper();

      final GetPurchaseLemonDiscountHalloween.Mapper GetPurchaseLemonDiscountHalloweenFieldMapper = new GetPurchaseLemonDiscountHalloween.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Because `payment` is marked optional, the reader yields null when it is absent, and the
        // anonymous reader is not called in that case.
        final Payment payment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Payment>() {
          @Override
          public Payment read(ResponseReader reader) {
            return paymentFieldMapper.map(reader);
          }
        });
        final GetPurchaseLemonDiscountHalloween GetPurchaseLemonDiscountHalloween = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetPurchaseLemonDiscountHalloween>() {
          @Override
          public GetPurchaseLemonDiscountHalloween read(ResponseReader reader) {
            return GetPurchaseLemonDiscountHalloweenFieldMapper.map(reader);
          }
        });
        return new Data(payment, GetPurchaseLemonDiscountHalloween);
      }
    }
  }

  public static class GetPurchaseLemonDiscountHalloween {
    /**
     * Positions matter: the mapper and marshaller use indexes 0 to 5 in this order.
     * `DiscountEndTime` and `DiscountBeginTime` are nullable `DATETIME` custom scalars,
     * `EndCountdown` is a nullable int, and `__typename`, `DiscountIsBeginning` and `Android` are
     * required.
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
     * Declared as a primitive because its `ResponseField` is required. A primitive cannot hold
     * null, so an absent value cannot be stored here.
     */
    final boolean DiscountIsBeginning;

    /**
     * Holds whatever the custom type adapter for `CustomType.DATETIME` produces. The mapper casts
     * that result to `Long`, so the registered adapter must return a `Long`.
     */
    final Long DiscountEndTime;

    final Long DiscountBeginTime;

    final Integer EndCountdown;

    final List<Android> Android;

    public GetPurchaseLemonDiscountHalloween(
        String __typename,
        boolean DiscountIsBeginning,
        Long DiscountEndTime,
        Long DiscountBeginTime,
        Integer EndCountdown,
        List<Android> Android) {
      // Only the required reference fields are null-checked. A missing `__typename` or `Android`
      // list makes construction fail, while the three nullable values are stored as given.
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
          // The cast is needed because `writeCustom` takes a `CustomTypeField`, and
          // `forCustomType` built index 2 as one. Changing the field's factory in
          // `$responseFields` would make this cast throw `ClassCastException`.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], DiscountEndTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], DiscountBeginTime);
          writer.writeInt($responseFields[4], EndCountdown);
          writer.writeList($responseFields[5], Android, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // The `ListWriter` receives a raw `List`, so it is cast back to `List<Android>`.
              // Each element writes itself through its own marshaller, which keeps nested field
              // order the same as reading.
              for (Android $item : (List<Android>) value) {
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
        $toString = "GetPurchaseLemonDiscountHalloween{"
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
      if (o instanceof GetPurchaseLemonDiscountHalloween) {
        GetPurchaseLemonDiscountHalloween that = (GetPurchaseLemonDiscountHalloween) o;
        // `__typename` and `Android` are compared directly because they are non-null, and the
        // primitive flag is compared with `==`. The three nullable fields match when both are null
        // or their values are equal.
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
        // Boxing the primitive gives a fixed hash per value, 1231 for true and 1237 for false, so
        // equal flags always contribute the same bits.
        h ^= Boolean.valueOf(DiscountIsBeginning).hashCode();
        h *= 1000003;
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetPurchaseLemonDiscountHalloween> {
      final Android.Mapper androidFieldMapper = new Android.Mapper();

      @Override
      public GetPurchaseLemonDiscountHalloween map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean DiscountIsBeginning = reader.readBoolean($responseFields[1]);
        // `readCustomType` returns `Object`, so the cast to `Long` only succeeds when the
        // registered adapter produced a `Long`. A null value passes the cast and stays null.
        final Long DiscountEndTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Long DiscountBeginTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Integer EndCountdown = reader.readInt($responseFields[4]);
        // Each list element is read as an object and mapped by the shared `androidFieldMapper`.
        // The required flag, together with the constructor check, means the list itself may not be
        // null.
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
        return new GetPurchaseLemonDiscountHalloween(__typename, DiscountIsBeginning, DiscountEndTime, DiscountBeginTime, EndCountdown, Android);
      }
    }
  }

  public static class Android {
    /**
     * All four fields are required strings. The mapper reads them by index in this order, and the
     * marshaller writes them in the same order.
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

    public Android(
        String __typename,
        String Discount,
        String DiscountPrice,
        String Item) {
      // Any missing string fails construction with a message naming that field, so every getter on
      // a built instance returns non-null.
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
        // All four fields are non-null after construction, so they are compared with `equals`
        // without null guards.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Android> {
      @Override
      public Android map(ResponseReader reader) {
        // Each read uses the matching descriptor from `$responseFields`. Reordering that array
        // without updating these indexes would map values to the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        final String Discount = reader.readString($responseFields[1]);
        final String DiscountPrice = reader.readString($responseFields[2]);
        final String Item = reader.readString($responseFields[3]);
        return new Android(__typename, Discount, DiscountPrice, Item);
      }
    }
  }

  public static class Payment {
    /**
     * `androidActivePurchaseProductIDs` is a required list of strings. An empty list is accepted,
     * but an absent list is not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("androidActivePurchaseProductIDs", "androidActivePurchaseProductIDs", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<String> androidActivePurchaseProductIDs;

    public Payment(
        String __typename,
        List<String> androidActivePurchaseProductIDs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stores the list reference as given, with a null check only; `equals` and `hashCode` rely
      // on that list's own element comparison.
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
          writer.writeList($responseFields[1], androidActivePurchaseProductIDs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // Items are cast from the raw list and written one by one as plain strings,
              // mirroring how the mapper reads them.
              for (String $item : (List<String>) value) {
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
        // Applies the same multiply-by-1000003-and-XOR scheme over `__typename` and the product ID
        // list. Two lists with the same strings in the same order give the same hash.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Payment> {
      @Override
      public Payment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a plain string. The resulting list is passed to the
        // constructor, which rejects it only if it is null.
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
}
