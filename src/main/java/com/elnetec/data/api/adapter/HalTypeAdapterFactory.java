/*
 * Reads HAL resources in two passes. The default adapter first fills the plain fields from a
 * parsed tree. Then reflection copies link hrefs and embedded resources into the annotated fields
 * of the class and its superclasses. Writing is left entirely to the default adapter, so links and
 * embedded resources are never written back out.
 */
package com.elnetec.data.api.adapter;

import ch.halarious.core.HalEmbedded;
import ch.halarious.core.HalLink;
import ch.halarious.core.HalResource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Gson reader of HAL resources: a {@link HalResource} gets its plain fields as usual, then each
 * {@link HalLink} field the {@code href} of its {@code _links} entry and each {@link HalEmbedded} field
 * its {@code _embedded} resource or resources, which need not be HAL resources themselves.
 */
public final class HalTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null makes Gson try its other factories, so non-HAL types keep their usual
        // adapters.
        if (!HalResource.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // The delegate skips this factory, so this adapter does not call itself.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) {
                // The value is parsed into a tree because it is read twice: once by the delegate,
                // once for _links and _embedded.
                JsonElement json = JsonParser.parseReader(in);
                T value = delegate.fromJsonTree(json);
                // A JSON null gives a null value, and a non-object such as an array is returned
                // without filling.
                if (value != null && json.isJsonObject()) {
                    fill(gson, value, json.getAsJsonObject());
                }
                return value;
            }
        };
    }

    private static void fill(Gson gson, Object value, JsonObject json) {
        JsonObject links = child(json, "_links");
        JsonObject embedded = child(json, "_embedded");
        // Walking up the superclasses also fills annotated fields declared in a base class; the
        // walk stops at Object.
        for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                HalLink link = field.getAnnotation(HalLink.class);
                HalEmbedded resource = field.getAnnotation(HalEmbedded.class);
                // A field carrying both annotations is treated as a link. A missing section is an
                // empty object, so the lookup just returns null.
                JsonElement e = link != null ? links.get(link.name())
                        : resource != null ? embedded.get(resource.name()) : null;
                // A missing or null entry leaves the field's default, so for example linkNext
                // stays null on a last page.
                if (e == null || e.isJsonNull()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    // A link given as an array uses its first entry:
                    // {"next":[{"href":"a"},{"href":"b"}]} gives "a".
                    field.set(value, link != null ? first(e).getAsJsonObject().get("href").getAsString()
                            : embedded(gson, field, e));
                } catch (IllegalAccessException ex) {
                    throw new JsonParseException(ex);
                }
            }
        }
    }

    /** A list field gets a new list of every embedded resource; any other field the first one. */
    private static Object embedded(Gson gson, Field field, JsonElement e) {
        if (!Collection.class.isAssignableFrom(field.getType())) {
            return gson.fromJson(first(e), field.getGenericType());
        }
        // The item type comes from the field's declared generic type, so ArrayList<ApiAttachment>
        // reads ApiAttachment items. A wildcard such as ? extends T reads T.
        Type item = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        if (item instanceof WildcardType) {
            item = ((WildcardType) item).getUpperBounds()[0];
        }
        // A single embedded object becomes a one-item list.
        JsonArray array = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (!e.isJsonArray()) {
            array.add(e);
        }
        ArrayList<Object> list = new ArrayList<>();
        for (JsonElement x : array) {
            // Each item is read through Gson, so nested HAL resources pass through this adapter
            // too.
            list.add(gson.fromJson(x, item));
        }
        return list;
    }

    private static JsonElement first(JsonElement e) {
        return e.isJsonArray() ? e.getAsJsonArray().get(0) : e;
    }

    private static JsonObject child(JsonObject json, String name) {
        JsonElement e = json.get(name);
        // An absent or non-object section gives an empty object, so later lookups return null
        // instead of throwing.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
