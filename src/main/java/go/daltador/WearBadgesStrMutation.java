/*
 * Defines a GraphQL mutation that sends a list of badge inputs and reads back an object whose only
 * data field is a nullable error. On the request side, the constructor or Builder stores the list
 * in Variables, whose marshaller writes each badge input, and composeRequestBody passes the whole
 * operation to Apollo's body composer. On the response side, parse uses Data.Mapper to read the
 * wearBadgesStr object; that mapper reads __typename and the nullable err, and err reads its code
 * and message through Fragments.Mapper and ErrorFragment. The response classes hold final fields
 * and cache their toString and hashCode after the first call.
 */
package go.daltador;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.fragment.ErrorFragment;
import go.daltador.type.WearBadgeInputStr;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class WearBadgesStrMutation implements Mutation<WearBadgesStrMutation.Data, WearBadgesStrMutation.Data, WearBadgesStrMutation.Variables> {
  public static final String OPERATION_ID = "98588bfef73e334914d821ae0eb2380a486d5ab53ca5f559aaa8c169e6982377";
  
  /**
   * Minified once when the class loads; queryDocument returns this text. The ErrorFragment
   * definition has to stay in the same document because err spreads it, and $badges is declared as
   * a non-null list of non-null WearBadgeInputStr.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation wearBadgesStr($badges:[WearBadgeInputStr!]!) {\n"
        + "  wearBadgesStr(badges: $badges) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      ...ErrorFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ErrorFragment on Error {\n"
        + "  __typename\n"
        + "  code\n"
        + "  message\n"
        + "}"
  );
  
  /**
   * Must match the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "wearBadgesStr";
    }
  };
  
  private final WearBadgesStrMutation.Variables variables;
  
  /**
   * Only a null list is rejected; an empty list passes. The list is stored by reference, so later
   * changes to the caller's list show up in variables() and in the marshalled request.
   */
  public WearBadgesStrMutation(List<WearBadgeInputStr> badges) {
    Utils.checkNotNull(badges, "badges == null");
    this.variables = new WearBadgesStrMutation.Variables(badges);
  }
  
  public String operationId() {
    return OPERATION_ID;
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public WearBadgesStrMutation.Variables variables() {
    return variables;
  }
  
  /**
   * Each call returns a fresh Data.Mapper, which builds its own child mappers down to
   * ErrorFragment.Mapper.
   */
  public ResponseFieldMapper<WearBadgesStrMutation.Data> responseFieldMapper() {
    return new WearBadgesStrMutation.Data.Mapper();
  }
  
  public static WearBadgesStrMutation.Builder builder() {
    return new Builder();
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Delegates to Apollo's parser, which reads the response JSON and drives responseFieldMapper to
   * build Data. The other parse overloads all end here.
   */
  public Response<WearBadgesStrMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public Response<WearBadgesStrMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so a ByteString takes the same BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  /**
   * Uses the default scalar adapters, which is enough because this operation declares no custom
   * scalars.
   */
  public Response<WearBadgesStrMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<WearBadgesStrMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default body sends the whole query text, without automatic persisted queries.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  /**
   * Same body as the overload above, but with the default scalar adapters.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Use this overload to send the full document, for example autoPersistQueries false and
    // withQueryDocument true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  /**
   * Data serves as both the raw and the wrapped type, so the data is returned unchanged.
   */
  public Data wrapData(WearBadgesStrMutation.Data data) {
    return data;
  }
  
  public static final class Variables extends Operation.Variables {
    private final List<WearBadgeInputStr> badges;
    
    /**
     * Holds the single key "badges" for valueMap(). It is transient, so Java serialization skips
     * it; the insertion-ordered map keeps the variable order stable.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    Variables(List<WearBadgeInputStr> badges) {
      this.badges = badges;
      this.valueMap.put("badges", badges);
    }
    
    public List<WearBadgeInputStr> badges() {
      return badges;
    }
    
    /**
     * The view blocks changes to the map itself, but the badges list it holds is still the
     * caller's list.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeList("badges", new InputFieldWriter.ListWriter() {
                @Override
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  // Writes each list element as a nested input object. A null element is written
                  // as null rather than having marshaller() called on it.
                  for (WearBadgeInputStr $item : badges) {
                    listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                  }
                }
              });
        }
      };
    }
  }
  
  public static final class Builder {
    /**
     * Starts as null, so build() fails the same not-null check as the constructor if badges(...)
     * was never called.
     */
    private List<WearBadgeInputStr> badges;
    
    Builder() {
    }
    
    public WearBadgesStrMutation.Builder badges(List<WearBadgeInputStr> badges) {
      this.badges = badges;
      return this;
    }
    
    public WearBadgesStrMutation build() {
      Utils.checkNotNull(badges, "badges == null");
      return new WearBadgesStrMutation(badges);
    }
  }
  
  public static class Data implements Operation.Data  {
    /**
     * Declares the single top-level field with its badges argument bound to the $badges variable
     * through the kind/variableName map. The false flag marks the field as non-optional, which
     * matches the not-null check in the Data constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("wearBadgesStr", "wearBadgesStr", new UnmodifiableMapBuilder<String, Object>(1)
      .put("badges", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "badges")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final WearBadgesStrMutation.WearBadgesStr wearBadgesStr;
    
    /**
     * The three cached fields are volatile so that values written by one thread are seen by
     * others. A race can at most compute the same value twice.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * A separate flag is needed because 0 is a valid hash and can't mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(WearBadgesStr wearBadgesStr) {
      this.wearBadgesStr = Utils.checkNotNull(wearBadgesStr, "wearBadgesStr == null");
    }
    
    public WearBadgesStr wearBadgesStr() {
      return wearBadgesStr;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the child's marshaller; wearBadgesStr is never null here because the
          // constructor rejects null.
          writer.writeObject($responseFields[0], wearBadgesStr.marshaller());
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Data{")
          .append("wearBadgesStr=").append(wearBadgesStr)
          .append("}");
        $toString = sb.toString();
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
        return this.wearBadgesStr.equals(that.wearBadgesStr);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as the other classes in this file: start at 1, then for each field multiply
        // by 1000003 and XOR in that field's hash, letting int overflow wrap. With one field the
        // result is 1000003 ^ wearBadgesStr.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= wearBadgesStr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final WearBadgesStr.Mapper wearBadgesStrFieldMapper = new WearBadgesStr.Mapper();
      
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the one WearBadgesStr.Mapper held
        // by this mapper. A null result then fails the Data constructor.
        final WearBadgesStr wearBadgesStr = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<WearBadgesStr>() {
          @Override
          public WearBadgesStr read(ResponseReader reader) {
            return wearBadgesStrFieldMapper.map(reader);
          }
        });
        return new Data(wearBadgesStr);
      }
    }
  }
  
  public static class WearBadgesStr {
    /**
     * __typename is required (false), while err is optional (true), which is why the constructor
     * below accepts a null err.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final WearBadgesStrMutation.Err err;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public WearBadgesStr(String __typename, WearBadgesStrMutation.Err err) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = err;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public WearBadgesStrMutation.Err err() {
      return this.err;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null err is written as an explicit null instead of calling its marshaller.
          writer.writeObject($responseFields[1], err != null ? err.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("WearBadgesStr{")
          .append("__typename=").append(__typename).append(", ")
          .append("err=").append(err)
          .append("}");
        $toString = sb.toString();
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WearBadgesStr) {
        WearBadgesStr that = (WearBadgesStr) o;
        // err is compared null-safely, so two objects that both have no error are equal when their
        // __typename values match.
        return this.__typename.equals(that.__typename)
         && (this.err == null ? that.err == null : this.err.equals(that.err));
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
        // A null err contributes 0. For example, with err null the hash is ((1 * 1000003) ^
        // typenameHash) * 1000003.
        h ^= (err == null) ? 0 : err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<WearBadgesStr> {
      final WearBadgesStrMutation.Err.Mapper errFieldMapper = new WearBadgesStrMutation.Err.Mapper();
      
      public WearBadgesStr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // When the response's err is null, the result is null and the ObjectReader is not called
        // for it.
        final WearBadgesStrMutation.Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<WearBadgesStrMutation.Err>() {
          @Override
          public WearBadgesStrMutation.Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new WearBadgesStr(__typename, err);
      }
    }
  }
  
  public static class Err {
    /**
     * Index 0 is the descriptor used to read and write err's __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Err(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Fragments is required, so every non-null err carries a parsed ErrorFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into this same writer, because code and message sit
          // beside __typename in the err object rather than in a nested object.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Err{")
          .append("__typename=").append(__typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}");
        $toString = sb.toString();
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Err) {
        Err that = (Err) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Err> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();
      
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same reader as err, not a nested one, so the fragment reads code and message
        // from the err object that is being read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Err(__typename, fragments);
      }
    }
    
    public static class Fragments {
      /**
       * Required in the constructor, so a Fragments instance always wraps an ErrorFragment.
       */
      final ErrorFragment errorFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(ErrorFragment errorFragment) {
        this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
      }
      
      public ErrorFragment errorFragment() {
        return this.errorFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $errorFragmentFieldMarshaller = errorFragment.marshaller();
            // writeFragment merges the fragment's fields into the object currently being written,
            // which is err.
            writer.writeFragment($errorFragmentFieldMarshaller);
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          StringBuilder sb = new StringBuilder();
          sb.append("Fragments{")
            .append("errorFragment=").append(errorFragment)
            .append("}");
          $toString = sb.toString();
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.errorFragment.equals(that.errorFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= errorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename and has no type conditions attached, so nothing in this descriptor
         * limits which err types the fragment is read for.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();
        
        public Fragments map(ResponseReader reader) {
          // Reads ErrorFragment through the reused mapper. A null result would fail the not-null
          // check in the Fragments constructor.
          final ErrorFragment errorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {
            @Override
            public ErrorFragment read(ResponseReader reader) {
              return errorFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(errorFragment);
        }
      }
    }
  }
}
