package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}. Clients create a subclass of this class,
 * which lets the type information be read at runtime.
 */
public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int cachedHashCode;

    /**
     * Constructs a new type literal. Derives the represented class from the type
     * parameter of the subclass.
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        // An anonymous subclass such as new TypeToken<List<String>>() {} keeps its type argument
        // here; this is what lets it be read at runtime.
        Type superclass = getClass().getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class as superclass, so there is
        // nothing to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Canonicalizing first lets equal types from different Type implementations compare equal.
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Cached once, since type is final and the hash cannot change.
        this.cachedHashCode = type.hashCode();
    }

    @Override
    @SuppressWarnings({"ReferenceEquality"})
    public final boolean equals(Object o) {
        // Equality depends only on the represented type, not on which subclass created the token.
        return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    /**
     * Constructs a type literal for the given type.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        // A null type fails at once with NullPointerException.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHashCode = this.type.hashCode();
    }

}
