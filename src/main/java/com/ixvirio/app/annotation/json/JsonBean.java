package com.ixvirio.app.annotation.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A bean that reads and writes its fields from and to JSON as its class's {@link JsonParser}
 * says. Fields of the primitive types, their boxes and String are converted; a key missing from
 * the JSON leaves its field as it is. A field whose class has a method named after it,
 * fieldJsonTransformer(value), is filled by that method from the JSON value instead, and one with
 * fieldTransformerToJson() is written as what that method returns. A field that is itself a
 * JsonBean (with a constructor without arguments) is read from and written as a JSON object, an
 * array field from a JSON array. A name that is no field is a property with a setter and getter
 * (Products: setProducts, getProducts).
 */
public class JsonBean {

    /**
     * Sets the fields of target that the class maps from the keys of json.
     */
    public <T> void fromJson(Class<T> clazz, JSONObject json, T target) throws JSONException {
        for (JsonElement element : elements(clazz)) {
            String key = key(element);
            if (!json.has(key) || json.isNull(key)) {
                continue;
            }
            String name = name(element);
            Object value = json.get(key);
            try {
                Method transformer = method(clazz, name + "JsonTransformer", value.getClass());
                Field field = field(clazz, name);
                if (transformer != null) {
                    transformer.invoke(target, value);
                } else if (field != null) {
                    field.set(target, convert(field.getType(), value));
                } else {
                    Method setter = method(clazz, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), value.getClass());
                    if (setter == null) {
                        setter = accessor(clazz, "set", name, 1);
                    }
                    Class<?> type = setter.getParameterTypes()[0];
                    setter.invoke(target, type.isInstance(value) ? value : convert(type, value));
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The mapped fields of the object as a new JSON object.
     */
    public <T> JSONObject toJson(T object, Class<T> clazz) throws JSONException {
        JSONObject json = new JSONObject();
        toJson(object, clazz, json);
        return json;
    }

    /**
     * Puts the mapped fields of the object into json.
     */
    public <T> void toJson(T object, Class<T> clazz, JSONObject json) throws JSONException {
        for (JsonElement element : elements(clazz)) {
            try {
                String name = name(element);
                Method transformer = method(clazz, name + "TransformerToJson");
                Field field = field(clazz, name);
                Object value = transformer != null ? transformer.invoke(object)
                        : field != null ? field.get(object) : accessor(clazz, "get", name, 0).invoke(object);
                json.put(key(element), toJsonValue(value));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The mapped fields of this bean as JSON text.
     */
    @SuppressWarnings("unchecked")
    public String toJSONString() {
        try {
            return toJson(this, (Class<JsonBean>) getClass()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonElement> elements(Class<?> clazz) {
        List<JsonElement> elements = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != JsonBean.class; c = c.getSuperclass()) {
            JsonParser parser = c.getAnnotation(JsonParser.class);
            if (parser != null) {
                for (JsonElement element : parser.value()) {
                    elements.add(element);
                }
                for (JsonElement element : parser.elements()) {
                    elements.add(element);
                }
            }
        }
        return elements;
    }

    private static String name(JsonElement element) {
        return !element.field().isEmpty() ? element.field()
                : !element.property().isEmpty() ? element.property() : element.name();
    }

    private static String key(JsonElement element) {
        return element.key();
    }

    /**
     * The field of that name in the class or a superclass, or null.
     */
    private static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * The property's public setter or getter (prefix "set" or "get", or "is" for a getter) with
     * that many parameters: property Products has setProducts and getProducts.
     */
    private static Method accessor(Class<?> clazz, String prefix, String property, int parameters) {
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : clazz.getMethods()) {
            if (method.getParameterTypes().length == parameters && (method.getName().equals(prefix + suffix)
                    || (parameters == 0 && method.getName().equals("is" + suffix)))) {
                return method;
            }
        }
        throw new IllegalArgumentException("No field or " + prefix + "ter for " + property + " in " + clazz.getName());
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof JsonBean) {
            return ((JsonBean) value).toJson(value, (Class<Object>) value.getClass());
        }
        if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        }
        return value;
    }

    /**
     * The class's public method of that name whose parameters take the given types, or null.
     */
    private static Method method(Class<?> clazz, String name, Class<?>... argumentTypes) {
        for (Method method : clazz.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.getName().equals(name) && parameters.length == argumentTypes.length) {
                boolean fits = true;
                for (int i = 0; i < parameters.length; i++) {
                    fits &= parameters[i].isAssignableFrom(argumentTypes[i]);
                }
                if (fits) {
                    return method;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Class<?> type, Object value) throws JSONException {
        if (type.isArray() && value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Object items = Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(items, i, convert(type.getComponentType(), array.get(i)));
            }
            return items;
        }
        if (JsonBean.class.isAssignableFrom(type) && value instanceof JSONObject) {
            try {
                JsonBean bean = (JsonBean) type.getDeclaredConstructor().newInstance();
                bean.fromJson((Class<Object>) type, (JSONObject) value, bean);
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if ((type == int.class || type == Integer.class) && value instanceof Number) {
            return ((Number) value).intValue();
        }
        if ((type == long.class || type == Long.class) && value instanceof Number) {
            return ((Number) value).longValue();
        }
        if ((type == double.class || type == Double.class) && value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if ((type == float.class || type == Float.class) && value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : (value instanceof Number && ((Number) value).intValue() != 0);
        }
        return value;
    }
}
