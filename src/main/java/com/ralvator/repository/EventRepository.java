/*
 * Spring Data JPA CRUD repository for EventEntity keyed by Long ids.
 */
package com.ralvator.repository;

import com.ralvator.entity.EventEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EventRepository extends JpaRepository<EventEntity, Long> {

}
