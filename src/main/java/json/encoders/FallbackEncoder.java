/*
 * Rejects any object that reached it without a matching encoder by throwing an EncodingException
 * naming the object's canonical class; one shared instance serves all callers.
 */
package json.encoders;

import java.io.IOException;

import encoding.EncodingException;
import encoding.ObjectEncoder;

final class FallbackEncoder implements ObjectEncoder {

  private static final FallbackEncoder INSTANCE = new FallbackEncoder();

  private FallbackEncoder() {
  }

  public static ObjectEncoder instance() {
    return INSTANCE;
  }

  @Override
  public void encode(Object object, Object writerObject) throws IOException {
    throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
  }
}
