/*
 * Gson deserializer for String targets that returns the JSON value's text unchanged, with no date
 * parsing.
 */
package com.belrarix.mrep.deserialize;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

public class UserDateDeserializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {

        // getAsString throws for a JSON object or for an array that does not hold exactly one
        // element.
        return element.getAsString();
    }
}
