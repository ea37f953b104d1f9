/*
 * Service contract for listing, creating, reading, updating and deleting events exchanged as
 * EventDTOs.
 */
package com.ralvator.service;

import com.ralvator.dto.EventDTO;

import java.util.List;

public interface IEventService {
	List<EventDTO> findAll();

	EventDTO save(EventDTO eventDTO);

	EventDTO findById(Long id);

	EventDTO update(EventDTO eventDTO);

	void delete(Long id);

}
