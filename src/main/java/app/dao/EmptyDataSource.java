package app.dao;

/**
 * Data source that declares no queries; EmptyDataSourceImpl is its Room implementation.
 */
public interface EmptyDataSource {
}
