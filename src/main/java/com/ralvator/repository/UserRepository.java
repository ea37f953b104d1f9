/*
 * Spring Data JPA repository for UserEntity keyed by Long ids.
 */
package com.ralvator.repository;

import com.ralvator.entity.UserEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserRepository extends JpaRepository<UserEntity, Long> {

	/**
	 * Derived query that returns null when no row matches both fields.
	 */
	UserEntity findOneByEmailAndPassword(String email,String password);
}
