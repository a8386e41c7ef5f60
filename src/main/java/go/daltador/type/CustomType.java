/*
 * Lists the custom GraphQL scalars as Apollo ScalarType values. typeName gives the scalar's schema
 * name, and className gives the Java class its values map to. DATETIME maps to java.lang.Long,
 * while every other scalar here maps to java.lang.String.
 */
package go.daltador.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom GraphQL scalar types
 */
public enum CustomType implements ScalarType {
  COIN {
    @Override
    public String typeName() {
      return "Coin";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  COLOR {
    @Override
    public String typeName() {
      return "Color";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "java.lang.Long";
    }
  },
  EMAILADDRESS {
    @Override
    public String typeName() {
      return "EmailAddress";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  URL {
    @Override
    public String typeName() {
      return "URL";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
