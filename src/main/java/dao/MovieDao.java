/*
 * Holds an injected SqlSessionTemplate through its setter and defines no query methods.
 */
package dao;

import org.mybatis.spring.SqlSessionTemplate;

public class MovieDao {
	SqlSessionTemplate mapper;

	public void setMapper(SqlSessionTemplate mapper) {
		this.mapper = mapper;
	}

}
