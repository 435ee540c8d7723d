/*
 * Implements EmptyDataSource with no fields or instance methods and declares no required type
 * converters.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmptyDataSourceImpl implements EmptyDataSource {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
