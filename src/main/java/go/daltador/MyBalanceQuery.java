/*
 * Defines a variable-free GraphQL query that asks for the current user's wallet balances and
 * coin-exchange settings, and turns the JSON reply into an immutable tree of Data, Me, Wallet and
 * ExchangeCoinConfig. Every parse overload ends in SimpleOperationResponseParser, which takes the
 * Data.Mapper from responseFieldMapper; each Mapper reads its fields by index from its class's
 * $responseFields table and passes nested objects to the child Mapper. The marshaller methods walk
 * the same tree the other way, writing the same fields in the same index order. Request bodies are
 * built by OperationRequestBodyComposer from this operation's ID, document and empty variables.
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyBalanceQuery implements Query<MyBalanceQuery.Data, MyBalanceQuery.Data, Operation.Variables> {
  /**
   * Public operation identifier returned by operationId; it is handed to
   * OperationRequestBodyComposer along with the rest of the operation, so it must stay paired with
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "0eae3faca442167d8cf9a78a3393f8dfa7a0011f0090bb196f39843810a0a90a";

  /**
   * The minified document is what queryDocument returns, and its selection set must match the
   * $responseFields tables below field for field, because the mappers read exactly those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query MyBalance {\n"
          + "  me {\n"
          + "    __typename\n"
          + "    wallet {\n"
          + "      __typename\n"
          + "      balance\n"
          + "      balanceCoin\n"
          + "      balanceLino\n"
          + "      exchangeCoinConfig {\n"
          + "        __typename\n"
          + "        limit\n"
          + "        showEntry\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * A single shared anonymous instance, so name() returns the same object for every query
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "MyBalance";
    }
  };

  /**
   * The query takes no arguments, so the shared empty variables object is used and nothing is
   * copied per instance.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @NotNull @Override public String operationId() {
    return OPERATION_ID;
  }

  @NotNull @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @NotNull @Override public Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is made on each call, and each mapper builds its child mappers once in field
   * initializers.
   */
  @NotNull @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads funnel here; the parser reads the JSON envelope and uses
    // responseFieldMapper to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can do the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull @Override
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Overloads without adapters use ScalarTypeAdapters.DEFAULT, which then decides how the COIN
    // custom scalars are read.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @NotNull @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument; callers wanting other
    // flags must use the three-argument overload.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  @NotNull @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * Query is declared with Data as both data and wrapped type, so the parsed value is returned
   * unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  public static final class Builder {
    /**
     * Package-private constructor, so outside code obtains a Builder only through
     * MyBalanceQuery.builder().
     */
    Builder() {
    }

    /**
     * Nothing is configurable because the query has no variables; each call yields a fresh,
     * equivalent query.
     */
    @NotNull public MyBalanceQuery build() {
      return new MyBalanceQuery();
    }
  }

  /**
   * Root of the response; me is the only field, and it is nullable because its ResponseField is
   * declared optional (true) while all nested objects are declared required.
   */
  public static class Data implements Operation.Data {
    /**
     * Indices in this table are used directly by marshaller and Mapper, so reordering entries
     * would misread or miswrite fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("me", "me", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Me me;

    /**
     * Caches for toString and hashCode; they are safe to cache only because every field is final
     * and the nested objects are immutable too.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Me me) {
      this.me = me;
    }

    public @Nullable Me me() {
      return this.me;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // A null me is written as a null object, not skipped, so parsing the marshalled output
          // gives a Data with a null me again.
          writer.writeObject($responseFields[0], me != null ? me.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; for example a Data with no me renders as Data{me=null}.
      if ($toString == null) {
        $toString = "Data{"
          + "me=" + me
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
        // Null-aware compare: two Data objects with null me are equal, and a null and a non-null
        // me are not.
        return ((this.me == null) ? (that.me == null) : this.me.equals(that.me));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag, and both are volatile, so a thread that sees the flag
      // set also sees the stored hash; threads that race may each compute it, but they get the
      // same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With me null the result is 1 * 1000003 ^ 0 = 1000003; a present me XORs its own hash
        // into that seed.
        h *= 1000003;
        h ^= (me == null) ? 0 : me.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Mapper instance, reused for every map call.
       */
      final Me.Mapper meFieldMapper = new Me.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is called only when the reader finds a me object to descend into, so
        // the result here may be null.
        final @Nullable Me me = reader.readObject($responseFields[0],
          new ResponseReader.ObjectReader<Me>() {
            @Override
            public Me read(ResponseReader reader) {
              return meFieldMapper.map(reader);
            }
          });
        return new Data(me);
      }
    }
  }

  /**
   * Holds the __typename and the required wallet of the current user.
   */
  public static class Me {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("wallet", "wallet", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Wallet wallet;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Me(@NotNull String __typename, @NotNull Wallet wallet) {
      // Both fields are required, so the constructor rejects null at once with the given message
      // rather than failing later in equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.wallet = Utils.checkNotNull(wallet, "wallet == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Wallet wallet() {
      return this.wallet;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order: index 0 is __typename, index 1 is wallet, delegated
          // to the wallet's own marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], wallet.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Me{"
          + "__typename=" + __typename + ", "
          + "wallet=" + wallet
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Me) {
        Me that = (Me) o;
        // No null checks are needed because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.wallet.equals(that.wallet);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same multiply-then-XOR chain as Data, one step per field in declaration order, so equal
        // objects always produce equal hashes.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= wallet.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Me> {
      final Wallet.Mapper walletFieldMapper = new Wallet.Mapper();

      @Override
      public Me map(ResponseReader reader) {
        // Reads __typename first, then wallet, matching the index order in $responseFields.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull Wallet wallet = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Wallet>() {
          @Override
          public Wallet read(ResponseReader reader) {
            return walletFieldMapper.map(reader);
          }
        });
        return new Me(__typename, wallet);
      }
    }
  }

  /**
   * Balance figures held as strings, taken from COIN custom-scalar fields, plus the nested
   * exchange settings.
   */
  public static class Wallet {
    /**
     * Indices 1 to 3 must stay forCustomType entries, because marshaller and Mapper cast them to
     * ResponseField.CustomTypeField and a different entry kind would fail the cast.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("balance", "balance", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("balanceCoin", "balanceCoin", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("balanceLino", "balanceLino", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("exchangeCoinConfig", "exchangeCoinConfig", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String balance;

    final @NotNull String balanceCoin;

    final @NotNull String balanceLino;

    final @NotNull ExchangeCoinConfig exchangeCoinConfig;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Wallet(@NotNull String __typename, @NotNull String balance, @NotNull String balanceCoin,
        @NotNull String balanceLino, @NotNull ExchangeCoinConfig exchangeCoinConfig) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Each balance is required; a missing value in the response is rejected here with a named
      // message rather than stored as null.
      this.balance = Utils.checkNotNull(balance, "balance == null");
      this.balanceCoin = Utils.checkNotNull(balanceCoin, "balanceCoin == null");
      this.balanceLino = Utils.checkNotNull(balanceLino, "balanceLino == null");
      this.exchangeCoinConfig = Utils.checkNotNull(exchangeCoinConfig, "exchangeCoinConfig == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String balance() {
      return this.balance;
    }

    public @NotNull String balanceCoin() {
      return this.balanceCoin;
    }

    public @NotNull String balanceLino() {
      return this.balanceLino;
    }

    public @NotNull ExchangeCoinConfig exchangeCoinConfig() {
      return this.exchangeCoinConfig;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Custom scalars are written through the CustomTypeField so the scalar adapters can
          // convert the stored String back to wire form.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], balance);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], balanceCoin);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], balanceLino);
          writer.writeObject($responseFields[4], exchangeCoinConfig.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Wallet{"
          + "__typename=" + __typename + ", "
          + "balance=" + balance + ", "
          + "balanceCoin=" + balanceCoin + ", "
          + "balanceLino=" + balanceLino + ", "
          + "exchangeCoinConfig=" + exchangeCoinConfig
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Wallet) {
        Wallet that = (Wallet) o;
        // Field-by-field equality including the nested ExchangeCoinConfig, so two wallets are
        // equal only if their whole subtrees match.
        return this.__typename.equals(that.__typename)
         && this.balance.equals(that.balance)
         && this.balanceCoin.equals(that.balanceCoin)
         && this.balanceLino.equals(that.balanceLino)
         && this.exchangeCoinConfig.equals(that.exchangeCoinConfig);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five rounds of multiply by 1000003 then XOR, one per field; a field added later needs
        // its own round here and a matching clause in equals.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= balance.hashCode();
        h *= 1000003;
        h ^= balanceCoin.hashCode();
        h *= 1000003;
        h ^= balanceLino.hashCode();
        h *= 1000003;
        h ^= exchangeCoinConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Wallet> {
      /**
       * Built once with this mapper and reused each time a Wallet is mapped.
       */
      final ExchangeCoinConfig.Mapper exchangeCoinConfigFieldMapper = new ExchangeCoinConfig.Mapper();

      @Override
      public Wallet map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // readCustomType is declared here to yield String for each COIN field; the value's exact
        // text depends on the adapter supplied at parse time.
        final @NotNull String balance = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final @NotNull String balanceCoin = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final @NotNull String balanceLino = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final @NotNull ExchangeCoinConfig exchangeCoinConfig = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<ExchangeCoinConfig>() {
          @Override
          public ExchangeCoinConfig read(ResponseReader reader) {
            return exchangeCoinConfigFieldMapper.map(reader);
          }
        });
        return new Wallet(__typename, balance, balanceCoin, balanceLino, exchangeCoinConfig);
      }
    }
  }

  /**
   * Exchange settings: a COIN-typed limit held as a String and a required boolean showEntry.
   */
  public static class ExchangeCoinConfig {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("limit", "limit", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showEntry", "showEntry", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String limit;

    /**
     * A primitive boolean, so it has no null state and needs no null check in the constructor.
     */
    final boolean showEntry;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ExchangeCoinConfig(@NotNull String __typename, @NotNull String limit,
        boolean showEntry) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.limit = Utils.checkNotNull(limit, "limit == null");
      // showEntry needs no null check, unlike the two String fields above.
      this.showEntry = showEntry;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String limit() {
      return this.limit;
    }

    public boolean showEntry() {
      return this.showEntry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], limit);
          // Written with writeBoolean at index 2, matching the forBoolean entry in the table.
          writer.writeBoolean($responseFields[2], showEntry);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExchangeCoinConfig{"
          + "__typename=" + __typename + ", "
          + "limit=" + limit + ", "
          + "showEntry=" + showEntry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExchangeCoinConfig) {
        ExchangeCoinConfig that = (ExchangeCoinConfig) o;
        return this.__typename.equals(that.__typename)
         && this.limit.equals(that.limit)
         && this.showEntry == that.showEntry;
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
        h ^= limit.hashCode();
        h *= 1000003;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so configs differing only in
        // showEntry get different hashes.
        h ^= Boolean.valueOf(showEntry).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ExchangeCoinConfig> {
      @Override
      public ExchangeCoinConfig map(ResponseReader reader) {
        // Reads the three fields in table order; readBoolean returns the primitive that the
        // required showEntry field holds.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull String limit = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final boolean showEntry = reader.readBoolean($responseFields[2]);
        return new ExchangeCoinConfig(__typename, limit, showEntry);
      }
    }
  }
}
